/*
 * Shows one appointment's time range and description, and offers helpers that add, look up and
 * delete events in the device calendar. newInstance stores the Appointment in the fragment
 * arguments, and setupViews reads it back when showScreenContent runs, so the fragment must be
 * created through newInstance. The two add helpers launch the calendar app with an ACTION_EDIT
 * intent. The lookup and delete helpers query the calendar content provider directly, and only the
 * delete helper matches on CALENDAR_EVENT_TITLE.
 */
package weldetro.netpoint.weldetro.ui.appointments.view.detail;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.widget.TextView;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.Calendar;
import java.util.Date;

/**
 * Displays information about one {@link Appointment}
 */
public class AppointmentDetailFragment extends PersonalFragmentOffline {

    Date startDate, endDate;

    @BindView(R.id.appointment_time) TextView appointmentTime;
    @BindView(R.id.appointment_description) TextView appointmentDescription;

    public static AppointmentDetailFragment newInstance(Appointment item) {

        AppointmentDetailFragment fragment = new AppointmentDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable(AppointmentDetailActivity.APPOINTMENT_ITEM_KEY, item);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appointment_detail;
    }

    @Override
    protected void injectDependencies() {}

    @Override
    public void showScreenContent() {

        super.showScreenContent();
        setupViews();
    }

    @Override
    public void hideScreenContent() {

    }

    private void setupViews() {

        // This relies on the bundle written by newInstance under the same key.
        Appointment appointment = getArguments().getParcelable(AppointmentDetailActivity.APPOINTMENT_ITEM_KEY);

        // DateUtility combines the start and end dates into a single line of text.
        appointmentTime.setText(DateUtility.appointmentFormat(appointment.getStartDate(), appointment.getEndDate()));

        // A missing description shows a fixed placeholder text instead of an empty field.
        if (appointment.getDescription() != null) {
            appointmentDescription.setText(appointment.getDescription());
        } else {
            appointmentDescription.setText("n.v.t.");
        }
    }



    private void addCalendarItem() {

        Calendar cal = Calendar.getInstance();
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, cal.getTimeInMillis());
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY");
        // The end is 60*60*1000 = 3,600,000 ms after the start, so the event starts now and lasts
        // one hour; the RRULE above makes it repeat yearly.
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, cal.getTimeInMillis()+60*60*1000);
        intent.putExtra(CalendarContract.Events.TITLE, AppointmentDetailActivity.CALENDAR_EVENT_TITLE);

        startActivity(intent);
    }

    public void createCalendarItem(Date startDate, Date endDate) {

        Calendar cal = Calendar.getInstance();

        Intent intent = new Intent(Intent.ACTION_EDIT);

        intent.setType("vnd.android.cursor.item/event");
        // Unlike addCalendarItem, this event spans exactly the given dates, and it adds a fixed
        // location and an empty email extra.
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startDate.getTime());
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endDate.getTime());
        intent.putExtra(CalendarContract.Events.TITLE, AppointmentDetailActivity.CALENDAR_EVENT_TITLE);
        intent.putExtra("location", "Voorbeeldstraat 1, Voorbeeldstad");

        intent.putExtra("email", "");

        startActivity(intent);
    }

    public boolean calendarItemExists(Date _startDate, Date _endDate) {

        String[] projection = new String[] {
                "calendar_id", "title", "description",
                "dtstart", "dtend", "allDay", "eventLocation" };

        Calendar startTime = Calendar.getInstance();
        startTime.setTime (_startDate);

        Calendar endTime = Calendar.getInstance();
        endTime.setTime (_endDate);

        // Matches any event whose start lies in the inclusive range, whatever its title. For
        // example, with 10:00–10:30, events starting at 10:00, 10:15 or 10:30 count, but one
        // starting at 10:31 does not.
        String selection = "(( dtstart >= " + startTime.getTimeInMillis() + " ) AND ( dtstart <= " + endTime.getTimeInMillis()+ " ))";

        Cursor cursor = getActivity().getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection, selection, null, null);

        // moveToFirst returns true only if at least one row matched; the cursor is closed before
        // the result is returned.
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    public void deleteCalendarItem(Date _startDate) {

        final ContentResolver cr = getActivity().getContentResolver();
        final String calUriString = "content://com.android.calendar/events";
        final Uri cal = Uri.parse(calUriString);
        final String[] EVENT_PROJECTION = new String[] { "calendar_id",
        "title", "dtstart", "_id"
        };
        // Selects only events in calendar 1 that have that title, start at exactly the given
        // millisecond, and are not flagged deleted.
        String selection = "((calendar_id = 1) AND (title LIKE 'Orthodontist afspraak') AND (dtstart = " + _startDate.getTime() + ") AND ( deleted != 1 ) )";
        Cursor cur = cr.query(cal, EVENT_PROJECTION, selection, null,null);

        if (cur != null && cur.moveToFirst()) {

            // Writes the matched rows to the log.
            DatabaseUtils.dumpCursor(cur);

            do {
                // Column 1 is title in EVENT_PROJECTION, and equals adds an exact, case-sensitive
                // check on top of the query's LIKE.
                if (cur.getString(1).equals(AppointmentDetailActivity.CALENDAR_EVENT_TITLE)) {

                    // Column 3 is _id; appending it to the events URI addresses that single event.
                    final Uri eventUri = ContentUris
                            .withAppendedId(cal, Long.valueOf(cur.getString(3)));

                    String reminderUriString = "content://com.android.calendar/reminders";
                    Uri remUri = Uri.parse(reminderUriString);

                    // Remove the event's reminders before the event itself
                    cr.delete(remUri, "event_id=" + cur.getString(3),
                            null);
                    cr.delete(eventUri, null, null);
                }
            } while (cur.moveToNext());
        }
        // The cursor is closed whether or not any row matched, and a null cursor is skipped.
        if (cur != null) {
            cur.close();
        }
    }

}
