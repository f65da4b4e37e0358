/*
 * Stand-in for the WizardPager library's free-text screen (com.tech.freak.wizardpager), which is
 * not served in any usable version. Views built in code.
 */
package com.tech.freak.wizardpager.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tech.freak.wizardpager.model.TextPage;

/**
 * A text field for a {@link TextPage}.
 */
public class TextFragment extends PageFragment<TextPage> {

    public static TextFragment create(String key) {
        return withKey(new TextFragment(), key);
    }

    @Override
    protected void addAnswerViews(LinearLayout layout) {
        EditText editText = new EditText(getContext());
        editText.setText(mPage.getAnswer());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mPage.setText(s.toString());
            }
        });
        layout.addView(editText);
    }
}
