/*
 * Stand-in for the WizardPager library's review screen (com.tech.freak.wizardpager), which is not
 * served in any usable version. Written from the case-history screen's calls only; views built in
 * code.
 */
package com.tech.freak.wizardpager.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tech.freak.wizardpager.model.AbstractWizardModel;
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;

/**
 * Lists the question and answer of every page of the current sequence; a tap on one asks the host
 * to go back to that page. Follows the model's changes while shown.
 */
public class ReviewFragment extends Fragment implements ModelCallbacks {

    public interface Callbacks {
        AbstractWizardModel onGetModel();

        void onEditScreenAfterReview(String key);
    }

    private Callbacks mCallbacks;
    private AbstractWizardModel mModel;
    private LinearLayout mList;

    public ReviewFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallbacks = (Callbacks) context;
        mModel = mCallbacks.onGetModel();
        mModel.registerListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new LinearLayout(getContext());
        mList.setOrientation(LinearLayout.VERTICAL);
        fillList();
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(mList);
        return scrollView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mList = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mModel.unregisterListener(this);
    }

    @Override
    public void onPageDataChanged(Page page) {
        fillList();
    }

    @Override
    public void onPageTreeChanged() {
        fillList();
    }

    /**
     * Each row shows a page's title and its getAnswer text directly, one row per page in sequence
     * order; the library's review screen instead lists review items that each page contributes,
     * sorted by weight.
     */
    private void fillList() {
        if (mList == null) {
            return;
        }
        mList.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (final Page page : mModel.getCurrentPageSequence()) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);

            TextView title = new TextView(getContext());
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setText(page.getTitle());
            row.addView(title);

            TextView answer = new TextView(getContext());
            answer.setText(page.getAnswer());
            row.addView(answer);

            row.setOnClickListener(v -> mCallbacks.onEditScreenAfterReview(page.getKey()));
            mList.addView(row);
        }
    }
}
