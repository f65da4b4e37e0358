/*
 * Stand-in for the WizardPager library's single-choice screen (com.tech.freak.wizardpager), which
 * is not served in any usable version. Views built in code.
 */
package com.tech.freak.wizardpager.ui;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tech.freak.wizardpager.model.BranchPage;

import java.util.List;

/**
 * One radio button per choice of a {@link BranchPage}.
 */
public class SingleChoiceFragment extends PageFragment<BranchPage> {

    public static SingleChoiceFragment create(String key) {
        return withKey(new SingleChoiceFragment(), key);
    }

    @Override
    protected void addAnswerViews(LinearLayout layout) {
        final List<String> choices = mPage.getChoices();
        RadioGroup group = new RadioGroup(getContext());
        for (int i = 0; i < choices.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            button.setId(i + 1);
            button.setText(choices.get(i));
            group.addView(button);
            if (choices.get(i).equals(mPage.getChoice())) {
                group.check(i + 1);
            }
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> mPage.setChoice(choices.get(checkedId - 1)));
        layout.addView(group);
    }
}
