/*
 * Stand-in for the WizardPager library's page screens (com.tech.freak.wizardpager), which is not
 * served in any usable version. Written from the case-history screen's calls only; the views are
 * built in code as the library's resources are not available.
 */
package com.tech.freak.wizardpager.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tech.freak.wizardpager.model.Page;

/**
 * Shows the question of one page, found through the host's {@link PageFragmentCallbacks} by the
 * page key in the arguments, above the answer views the subclass adds.
 */
public abstract class PageFragment<P extends Page> extends Fragment {

    private static final String ARG_KEY = "key";

    protected P mPage;

    static <F extends PageFragment<?>> F withKey(F fragment, String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPage = (P) ((PageFragmentCallbacks) context).onGetPage(getArguments().getString(ARG_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText(mPage.getTitle());
        title.setPadding(0, 0, 0, padding);
        layout.addView(title);

        addAnswerViews(layout);

        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(layout);
        return scrollView;
    }

    protected abstract void addAnswerViews(LinearLayout layout);

    int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
