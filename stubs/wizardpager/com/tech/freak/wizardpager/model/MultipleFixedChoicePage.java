/*
 * Stand-in for the WizardPager library's multiple-choice page (com.tech.freak.wizardpager), which
 * is not served in any usable version. Written from the case-history screen's calls only.
 */
package com.tech.freak.wizardpager.model;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.tech.freak.wizardpager.ui.MultipleChoiceFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A question where any number of the fixed choices may be ticked.
 */
public class MultipleFixedChoicePage extends Page {

    private List<String> mChoices = new ArrayList<>();

    public MultipleFixedChoicePage(ModelCallbacks callbacks, String title, String id) {
        super(callbacks, title, id);
    }

    public MultipleFixedChoicePage setChoices(String... choices) {
        mChoices.addAll(Arrays.asList(choices));
        return this;
    }

    public List<String> getChoices() {
        return mChoices;
    }

    /**
     * The ticked choices, in the order of the choices.
     */
    public List<String> getSelection() {
        List<String> selection = mData.getStringArrayList(SIMPLE_DATA_KEY);
        return selection == null ? new ArrayList<String>() : selection;
    }

    public void setSelected(String choice, boolean selected) {
        List<String> old = getSelection();
        ArrayList<String> selection = new ArrayList<>();
        for (String c : mChoices) {
            if (c.equals(choice) ? selected : old.contains(c)) {
                selection.add(c);
            }
        }
        mData.putStringArrayList(SIMPLE_DATA_KEY, selection);
        notifyDataChanged();
    }

    @Override
    public String getAnswer() {
        return TextUtils.join(", ", getSelection());
    }

    @Override
    public Fragment createFragment() {
        return MultipleChoiceFragment.create(getKey());
    }
}
