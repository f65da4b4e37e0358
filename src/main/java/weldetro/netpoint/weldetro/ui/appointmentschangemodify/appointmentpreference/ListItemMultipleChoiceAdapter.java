/*
 * Supplies checkable text rows from a list of labels, with a parallel list of flags deciding which
 * rows are enabled; disabled rows are drawn at half opacity and, through isEnabled, made
 * unclickable by the ListView. The flag list must be at least as long as the label list.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import weldetro.netpoint.weldetro.R;

import java.util.List;

public class ListItemMultipleChoiceAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mItems;
    private List<Boolean> mEnabled;

    public ListItemMultipleChoiceAdapter(Context context, List<String> items, List<Boolean> enabled) {

        mInflater = LayoutInflater.from(context);
        mItems = items;
        mEnabled = enabled;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        return mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView textView;
        if (convertView == null) {
            // With no parent passed, the layout parameters on the row layout's root are not
            // applied.
            convertView = mInflater.inflate(R.layout.list_item_multiple_choice, null);
            textView = (CheckedTextView) convertView.findViewById(R.id.text1);
            // The tag caches the CheckedTextView so recycled rows skip the lookup.
            convertView.setTag(textView);
        } else {
            textView = (CheckedTextView) convertView.getTag();
        }

        if( !isEnabled( position ) ) {
            // Both branches set alpha and enabled state, because a recycled row may still carry
            // the other state.
            convertView.setAlpha(0.5f);
            textView.setEnabled(false);
        } else {
            convertView.setAlpha(1.0f);
            textView.setEnabled(true);
        }
        textView.setText(mItems.get(position));

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        for (int i = 0; i < mItems.size(); i++){
            if (!isEnabled( i ) )
                return false;
        }
        // An empty list counts as all enabled.
        return true;
    }

    @Override
    public boolean isEnabled( int position ) {
        return mEnabled.get(position);
    }

}
