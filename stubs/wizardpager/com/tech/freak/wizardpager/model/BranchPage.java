/*
 * Stand-in for the WizardPager library's single-choice page with branches
 * (com.tech.freak.wizardpager), which is not served in any usable version. Written from the
 * case-history screen's calls only.
 */
package com.tech.freak.wizardpager.model;

import android.support.v4.app.Fragment;

import com.tech.freak.wizardpager.ui.SingleChoiceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A single-choice question. Each choice may bring its own follow-up pages, which join the
 * sequence right after this page while that choice is picked.
 */
public class BranchPage extends Page {

    private List<Branch> mBranches = new ArrayList<>();

    public BranchPage(ModelCallbacks callbacks, String title, String id) {
        super(callbacks, title, id);
    }

    public Branch addBranch(String choice, Page... childPages) {
        Branch branch = new Branch(choice, new PageList(childPages));
        mBranches.add(branch);
        return branch;
    }

    public List<String> getChoices() {
        List<String> choices = new ArrayList<>();
        for (Branch branch : mBranches) {
            choices.add(branch.choice);
        }
        return choices;
    }

    /**
     * Picks a choice; a different choice changes the pages that follow.
     */
    public void setChoice(String choice) {
        String old = mData.getString(SIMPLE_DATA_KEY);
        mData.putString(SIMPLE_DATA_KEY, choice);
        if (old == null ? choice != null : !old.equals(choice)) {
            mCallbacks.onPageTreeChanged();
        }
        notifyDataChanged();
    }

    public String getChoice() {
        return mData.getString(SIMPLE_DATA_KEY);
    }

    @Override
    public String getAnswer() {
        Branch branch = chosenBranch();
        return branch == null ? "" : branch.value;
    }

    @Override
    public Fragment createFragment() {
        return SingleChoiceFragment.create(getKey());
    }

    @Override
    Page findByKey(String key) {
        if (getKey().equals(key)) {
            return this;
        }
        for (Branch branch : mBranches) {
            Page found = branch.childPages.findByKey(key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    void flattenCurrentPageSequence(List<Page> dest) {
        super.flattenCurrentPageSequence(dest);
        Branch branch = chosenBranch();
        if (branch != null) {
            branch.childPages.flattenCurrentPageSequence(dest);
        }
    }

    private Branch chosenBranch() {
        String choice = getChoice();
        for (Branch branch : mBranches) {
            if (branch.choice.equals(choice)) {
                return branch;
            }
        }
        return null;
    }

    /**
     * One choice: its text, the value sent when it is picked (the text unless set) and its
     * follow-up pages.
     */
    public static class Branch {
        final String choice;
        final PageList childPages;
        String value;

        Branch(String choice, PageList childPages) {
            this.choice = choice;
            this.childPages = childPages;
            this.value = choice;
        }

        public Branch setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
