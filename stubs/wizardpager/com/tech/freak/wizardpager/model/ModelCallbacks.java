/*
 * Stand-in for the WizardPager library's model callbacks (com.tech.freak.wizardpager), which is not
 * served in any usable version. Written from the case-history screen's calls only.
 */
package com.tech.freak.wizardpager.model;

/**
 * Told about changes of the wizard pages: an answer changed, or a choice changed which pages follow.
 */
public interface ModelCallbacks {

    void onPageDataChanged(Page page);

    void onPageTreeChanged();
}
