/*
 * Pager adapter over an ordered list of page fragments: position n returns the n-th entry of the
 * list, and the page count is the list size.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Public so the owner can append pages. After appending, the owner must call
     * notifyDataSetChanged before moving to the new page.
     */
    public ArrayList<Fragment> selectViews = new ArrayList<>();

    public FragmentAdapter(FragmentManager fragmentManager, Fragment firstView) {
        super(fragmentManager);

        selectViews.add(firstView);
    }

    @Override
    public Fragment getItem(int position) {
        return selectViews.get(position);
    }

    @Override
    public int getCount() {
        return selectViews.size();
    }
}
