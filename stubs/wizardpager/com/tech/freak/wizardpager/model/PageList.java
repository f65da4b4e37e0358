/*
 * Stand-in for the WizardPager library's page list (com.tech.freak.wizardpager), which is not
 * served in any usable version. Written from the case-history screen's calls only.
 */
package com.tech.freak.wizardpager.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of one level of the wizard, in order.
 */
public class PageList extends ArrayList<Page> {

    public PageList() {
    }

    PageList(Page... pages) {
        for (Page page : pages) {
            add(page);
        }
    }

    Page findByKey(String key) {
        for (Page page : this) {
            Page found = page.findByKey(key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void flattenCurrentPageSequence(List<Page> dest) {
        for (Page page : this) {
            page.flattenCurrentPageSequence(dest);
        }
    }
}
