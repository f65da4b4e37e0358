/*
 * Supplies a ListView with one single-choice row per appointment make type, each row showing that
 * type's description. The adapter keeps the list reference it is given, and swapData refills that
 * same list in place and then invalidates the view so that rows are redrawn.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import weldetro.netpoint.weldetro.model.appointment.AppointmentMakeType;

import java.util.List;

/**
 * List view adapter for the AppointmentTypeView list.
 */
public class AppointmentTypeAdapter extends BaseAdapter {

    /**
     * swapData clears and adds to this exact list, so the caller's list is changed too and must
     * support clear and add.
     */
    private List<AppointmentMakeType> mAppointmentMakeTypes;
    private LayoutInflater mLayoutInflater;

    public AppointmentTypeAdapter(Context context, List<AppointmentMakeType> appointmentMakeTypes) {
        mLayoutInflater = LayoutInflater.from(context);
        mAppointmentMakeTypes = appointmentMakeTypes;
    }


    @Override
    public int getCount() {
        return mAppointmentMakeTypes.size();
    }

    @Override
    public Object getItem(int i) {
        return mAppointmentMakeTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers must tell items apart by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {


        // A recycled row keeps its inflated layout and only gets its text reset below.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_single_choice, viewGroup, false);
        }

        AppointmentMakeType appointmenttype = mAppointmentMakeTypes.get(position);

        CheckedTextView checkedTextView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        checkedTextView.setText(appointmenttype.getDescription());

        return convertView;

    }

    public void swapData(List<AppointmentMakeType> appointmentMakeTypes) {
        // Clearing first means a null argument leaves the list empty rather than keeping the old
        // entries.
        mAppointmentMakeTypes.clear();
        if (appointmentMakeTypes != null) {
            for (AppointmentMakeType appointmentMakeType : appointmentMakeTypes) {
                mAppointmentMakeTypes.add(appointmentMakeType);
            }
        }
        this.notifyDataSetInvalidated();

        return;
    }

}
