/*
 * Stand-in for the WizardPager library's wizard model (com.tech.freak.wizardpager), which is not
 * served in any usable version. Written from the case-history screen's calls only.
 */
package com.tech.freak.wizardpager.model;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the tree of wizard pages built by the subclass and passes page changes on to the
 * registered listeners. The pages are built with this model as their callbacks.
 */
public abstract class AbstractWizardModel implements ModelCallbacks {

    private List<ModelCallbacks> mListeners = new ArrayList<>();
    private PageList mRootPageList;

    public AbstractWizardModel(Context context) {
        mRootPageList = onNewRootPageList();
    }

    protected abstract PageList onNewRootPageList();

    @Override
    public void onPageDataChanged(Page page) {
        for (ModelCallbacks listener : new ArrayList<>(mListeners)) {
            listener.onPageDataChanged(page);
        }
    }

    @Override
    public void onPageTreeChanged() {
        for (ModelCallbacks listener : new ArrayList<>(mListeners)) {
            listener.onPageTreeChanged();
        }
    }

    public Page findByKey(String key) {
        return mRootPageList.findByKey(key);
    }

    /**
     * Puts back answers saved per page key.
     */
    public void load(Bundle savedValues) {
        for (String key : savedValues.keySet()) {
            Page page = findByKey(key);
            if (page != null) {
                page.resetData(savedValues.getBundle(key));
            }
        }
    }

    public void registerListener(ModelCallbacks listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(ModelCallbacks listener) {
        mListeners.remove(listener);
    }

    /**
     * The pages as they follow each other now: every page, and after a single-choice page the
     * pages of its chosen answer.
     */
    public List<Page> getCurrentPageSequence() {
        List<Page> sequence = new ArrayList<>();
        mRootPageList.flattenCurrentPageSequence(sequence);
        return sequence;
    }
}
