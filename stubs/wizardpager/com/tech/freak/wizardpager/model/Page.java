/*
 * Stand-in for the WizardPager library's page (com.tech.freak.wizardpager), which is not served in
 * any usable version. Written from the case-history screen's calls only.
 */
package com.tech.freak.wizardpager.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.List;

import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.SubmitAnswer;

/**
 * One question of the wizard. Its answer lives in the data bundle; the key is the question id, as
 * titles repeat across the questionnaire, and the title only when a page has no id.
 */
public abstract class Page {

    static final String SIMPLE_DATA_KEY = "_";

    protected ModelCallbacks mCallbacks;
    protected Bundle mData = new Bundle();
    protected String mTitle;
    protected String mId;

    protected Page(ModelCallbacks callbacks, String title, String id) {
        mCallbacks = callbacks;
        mTitle = title;
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getKey() {
        return mId != null ? mId : mTitle;
    }

    /**
     * The questionnaire marks no page as required: every question may stay unanswered.
     */
    public boolean isRequired() {
        return false;
    }

    public boolean isCompleted() {
        return !TextUtils.isEmpty(getAnswer());
    }

    /**
     * The answer as text, empty while none is given.
     */
    public abstract String getAnswer();

    public abstract Fragment createFragment();

    public SubmitAnswer getAnswerItem() {
        return new SubmitAnswer(mId, getAnswer());
    }

    public void notifyDataChanged() {
        mCallbacks.onPageDataChanged(this);
    }

    void resetData(Bundle data) {
        mData = data;
        notifyDataChanged();
    }

    Page findByKey(String key) {
        return getKey().equals(key) ? this : null;
    }

    void flattenCurrentPageSequence(List<Page> dest) {
        dest.add(this);
    }
}
