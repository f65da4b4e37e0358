/*
 * Backs a ListView of appointments with the platform two-line row layout. The list starts empty,
 * so the view can ask for a count before data arrives. setData swaps the list in, and getView
 * builds or reuses a row per position.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per appointment: its date and time, with the description below.
 */
public class AppointmentAdapter extends BaseAdapter {

    private List<Appointment> appointments = new ArrayList<>();

    /**
     * Keeps the given list itself. It must not be null, since getCount calls size(). The caller
     * must call notifyDataSetChanged for the rows to refresh.
     */
    public void setData(List<Appointment> appointments) {
        this.appointments = appointments;
    }

    @Override
    public int getCount() {
        return appointments.size();
    }

    @Override
    public Appointment getItem(int position) {
        return appointments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an appointment across a setData call.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
        }

        Appointment appointment = appointments.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1))
                .setText(DateUtility.appointmentFormat(appointment.getStartDate()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(appointment.getDescription());

        return convertView;
    }
}
