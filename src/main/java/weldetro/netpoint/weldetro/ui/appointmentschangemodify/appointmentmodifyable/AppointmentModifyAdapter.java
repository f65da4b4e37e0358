/*
 * Feeds a single-choice ListView with appointment change options, each row showing only the
 * option's date formatted by DateUtility.appointmentFormat; the list is held as given, not copied,
 * so count and items follow it.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeType;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.List;

public class AppointmentModifyAdapter extends BaseAdapter {

    private LayoutInflater mLayoutInflater;
    private List<AppointmentChangeType> mPossibilities;

    public AppointmentModifyAdapter(Context context, List<AppointmentChangeType> possibilities) {
        mLayoutInflater = LayoutInflater.from(context);
        mPossibilities = possibilities;
    }

    @Override
    public int getCount() {
        return mPossibilities.size();
    }

    @Override
    public Object getItem(int position) {
        return mPossibilities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows can only be told apart by position, which is how the
        // fragment tracks the choice.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; the built-in single-choice layout's text1 is a
            // CheckedTextView whose check mark the ListView sets itself from its choice mode.
            convertView = mLayoutInflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }

        AppointmentChangeType entry = mPossibilities.get(position);
        String readableDate = DateUtility.appointmentFormat(entry.date);

        CheckedTextView textView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        textView.setText(readableDate);

        return convertView;
    }
}
