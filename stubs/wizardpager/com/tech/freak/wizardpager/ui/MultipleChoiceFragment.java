/*
 * Stand-in for the WizardPager library's multiple-choice screen (com.tech.freak.wizardpager),
 * which is not served in any usable version. Views built in code.
 */
package com.tech.freak.wizardpager.ui;

import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.tech.freak.wizardpager.model.MultipleFixedChoicePage;

/**
 * One check box per choice of a {@link MultipleFixedChoicePage}.
 */
public class MultipleChoiceFragment extends PageFragment<MultipleFixedChoicePage> {

    public static MultipleChoiceFragment create(String key) {
        return withKey(new MultipleChoiceFragment(), key);
    }

    @Override
    protected void addAnswerViews(LinearLayout layout) {
        for (final String choice : mPage.getChoices()) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(choice);
            checkBox.setChecked(mPage.getSelection().contains(choice));
            checkBox.setOnCheckedChangeListener((button, checked) -> mPage.setSelected(choice, checked));
            layout.addView(checkBox);
        }
    }
}
