/*
 * Stand-in for the WizardPager library's page fragment callbacks (com.tech.freak.wizardpager),
 * which is not served in any usable version. Written from the case-history screen's calls only.
 */
package com.tech.freak.wizardpager.ui;

import com.tech.freak.wizardpager.model.Page;

/**
 * Implemented by the activity hosting the page fragments: hands a fragment its page.
 */
public interface PageFragmentCallbacks {

    Page onGetPage(String key);
}
