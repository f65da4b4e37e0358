/*
 * Supplies the three pages of the appointment-making pager: getting an appointment, setting
 * preferences, and choosing an appointment. Their positions 0, 1 and 2 match the cases in
 * MakeAppointmentFragment.dataLoader, so reordering pages here changes which request each page
 * triggers.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import weldetro.netpoint.weldetro.ui.appointments.make.subfragments.MakeAppointmentBaseFragment;
import weldetro.netpoint.weldetro.ui.appointments.make.subfragments.MakeAppointmentChooseAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.make.subfragments.MakeAppointmentGetAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.make.subfragments.MakeAppointmentSetPreferencesFragment;

public class MakeAppointmentPagerAdapter extends FragmentPagerAdapter {

    private static int NUMBER_PAGES = 3;

    public MakeAppointmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public MakeAppointmentBaseFragment getItem(int position) {

        MakeAppointmentBaseFragment fragment = null;

        // Each call creates a new fragment instance for the position. Positions other than 0 to 2
        // return null.
        switch (position) {
            case 0:
                fragment = MakeAppointmentGetAppointmentFragment.newInstance();
                break;
            case 1:
                fragment = MakeAppointmentSetPreferencesFragment.newInstance();
                break;
            case 2:
                fragment = MakeAppointmentChooseAppointmentFragment.newInstance();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // With a count of 3, the pager only requests positions 0 to 2, so the null result above is
        // never reached through normal paging.
        return NUMBER_PAGES;
    }
}
