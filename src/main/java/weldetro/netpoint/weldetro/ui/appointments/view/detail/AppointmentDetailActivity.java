package weldetro.netpoint.weldetro.ui.appointments.view.detail;

import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

/**
 * Presents {@link Appointment} data in a screen provided by {@link AppointmentDetailFragment}
 */
public class AppointmentDetailActivity extends PersonalActivity {

    public static final String APPOINTMENT_ITEM_KEY = "appointment_item";
    /**
     * Title of the calendar events the detail fragment writes and searches for.
     */
    public static final String CALENDAR_EVENT_TITLE = "Orthodontist afspraak";

    /**
     * Hands the Appointment extra of the launching Intent to the fragment; if the extra is absent,
     * the fragment receives null.
     */
    @Override
    protected Fragment getFragment() {
        Appointment appointment = getIntent().getParcelableExtra(APPOINTMENT_ITEM_KEY);
        return AppointmentDetailFragment.newInstance(appointment);
    }

}
