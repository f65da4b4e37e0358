/*
 * Stand-in for the WizardPager library's free-text page (com.tech.freak.wizardpager), which is not
 * served in any usable version. Written from the case-history screen's calls only.
 */
package com.tech.freak.wizardpager.model;

import android.support.v4.app.Fragment;

import com.tech.freak.wizardpager.ui.TextFragment;

/**
 * A question answered in free text.
 */
public class TextPage extends Page {

    public TextPage(ModelCallbacks callbacks, String title, String id) {
        super(callbacks, title, id);
    }

    public TextPage(ModelCallbacks callbacks, String title) {
        super(callbacks, title, null);
    }

    public void setText(String text) {
        mData.putString(SIMPLE_DATA_KEY, text);
        notifyDataChanged();
    }

    @Override
    public String getAnswer() {
        String text = mData.getString(SIMPLE_DATA_KEY);
        return text == null ? "" : text;
    }

    @Override
    public Fragment createFragment() {
        return TextFragment.create(getKey());
    }
}
