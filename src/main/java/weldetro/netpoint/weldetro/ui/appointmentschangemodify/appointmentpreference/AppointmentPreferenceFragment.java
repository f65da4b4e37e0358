/*
 * Lets the user narrow which weekdays and dayparts suit an appointment. showContent fills two
 * multiple-choice lists from string arrays and an AppointmentPreference, checking and enabling
 * only the allowed entries; the next button reads the check state back by index into an
 * AppointmentAvailability for the presenter, and previous only notifies the presenter. Index is
 * the only link between labels, flags and fields, so the string arrays, the flag arrays and the
 * reads in onClickNext must keep the same order.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.model.appointment.AppointmentAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPreference;

import java.util.Arrays;
import java.util.List;

public class AppointmentPreferenceFragment extends Fragment implements IPreferenceView {

    IPreferencePresenter mSelectPreferencePresenter;

    @BindView(R.id.lv_days)
    ListView lv_days;

    @BindView(R.id.lv_dayparts)
    ListView lv_dayparts;

    @BindView(R.id.btn_next)
    Button btn_volgende;

    @BindView(R.id.btn_previous)
    Button btn_vorige;

    Unbinder unbinder;

    public static AppointmentPreferenceFragment newInstance() {
        return new AppointmentPreferenceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_appointment_create_preferences, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(IPreferencePresenter selectPreferencePresenter) {
        mSelectPreferencePresenter = selectPreferencePresenter;
    }

    @Override
    public void showContent(AppointmentPreference ap) {

        Context ctx = getActivity();

        // Days
        List<String> days = Arrays.asList(getResources().getStringArray(R.array.array_days));
        // Flags follow the labels by index, Monday first, so array_days must list the days in this
        // order; the adapter reads a flag for each label, so a longer array would run past these
        // seven.
        Boolean[] allowedDays = new Boolean[]{
            ap.isAllowMonday(),
            ap.isAllowTuesday(),
            ap.isAllowWednesday(),
            ap.isAllowThursday(),
            ap.isAllowFriday(),
            ap.isAllowSaturday(),
            ap.isAllowSunday()
        };

        // Dayparts
        List<String> dayparts = Arrays.asList(getResources().getStringArray(R.array.array_dayparts));
        // Same pairing for dayparts: array_dayparts must run morning, afternoon, evening.
        Boolean[] allowedDayparts = new Boolean[]{
            ap.isAllowMorning(),
            ap.isAllowAfternoon(),
            ap.isAllowEvening()
        };

        // Initialize day listview
        lv_days.setChoiceMode(lv_days.CHOICE_MODE_MULTIPLE);
        ListItemMultipleChoiceAdapter adapter = new ListItemMultipleChoiceAdapter(ctx, days, Arrays.asList(allowedDays));
        lv_days.setAdapter(adapter);

        for(int i = 0; i < allowedDays.length; i++) {
            // Allowed entries start checked and disallowed ones unchecked; since the adapter also
            // disables them, the ListView ignores their clicks, so they stay unchecked and
            // onClickNext reports them as false.
            lv_days.setItemChecked(i, allowedDays[i]);
        }

        // Initialize dayparts listview
        lv_dayparts.setChoiceMode(lv_dayparts.CHOICE_MODE_MULTIPLE);
        ListItemMultipleChoiceAdapter daypartAdapter = new ListItemMultipleChoiceAdapter(ctx, dayparts, Arrays.asList(allowedDayparts));
        lv_dayparts.setAdapter(daypartAdapter);

        for(int i = 0; i < allowedDayparts.length; i++) {
            lv_dayparts.setItemChecked(i, allowedDayparts[i]);
        }
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {

        // day selection
        AppointmentAvailability availability = new AppointmentAvailability();
        // Positions 0 to 6 map to the days in showContent's order; for example, with only Monday
        // and Friday allowed and left checked, monday and friday are true and the rest false. If
        // showContent never ran, the lists have no choice mode and every read is false.
        availability.monday = lv_days.isItemChecked(0);
        availability.tuesday = lv_days.isItemChecked(1);
        availability.wednesday = lv_days.isItemChecked(2);
        availability.thursday = lv_days.isItemChecked(3);
        availability.friday = lv_days.isItemChecked(4);
        availability.saturday = lv_days.isItemChecked(5);
        availability.sunday = lv_days.isItemChecked(6);

        // daypart selection
        availability.morning = lv_dayparts.isItemChecked(0);
        availability.afternoon = lv_dayparts.isItemChecked(1);
        availability.evening = lv_dayparts.isItemChecked(2);

        mSelectPreferencePresenter.selectPreferenceNext(availability);
    }

    @OnClick(R.id.btn_previous)
    public void onClickPrevious() {
        mSelectPreferencePresenter.selectPreferencePrevious();
    }
}
