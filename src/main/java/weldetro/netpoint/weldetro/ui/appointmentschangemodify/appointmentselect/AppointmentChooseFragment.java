/*
 * Lists the free slots as formatted dates and passes the chosen AppointmentPossibility to the
 * presenter. showContent keeps the slot list in the same order as the adapter rows, so a checked
 * row position indexes straight into mPossibilities. setPresenter must be called before any button
 * is pressed. showContent can run only after onCreateView has set mListView.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose step: lists the free slots as single-choice rows and hands the checked one to the
 * presenter on Next. Next does nothing while no row is checked.
 */
public class AppointmentChooseFragment extends Fragment implements IChooseView {

    /**
     * Set through setPresenter. Both buttons call it.
     */
    IChoosePresenter mChoosePresenter;
    /**
     * Parallel to the adapter rows: row i shows the date of element i.
     */
    private List<AppointmentPossibility> mPossibilities = new ArrayList<>();
    private ListView mListView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_button, container, false);

        mListView = (ListView) rootView.findViewById(R.id.listview);
        // Single choice is what gives getCheckedItemPosition in onClickNext a meaning.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rootView.findViewById(R.id.btn_next).setOnClickListener(v -> onClickNext());
        rootView.findViewById(R.id.btn_previous).setOnClickListener(v -> mChoosePresenter.appointmentChoosePrevious());

        return rootView;
    }

    @Override
    public void setPresenter(IChoosePresenter presenter) {
        mChoosePresenter = presenter;
    }

    @Override
    public void showContent(List<AppointmentPossibility> appointmentPossibilities) {
        // Stored together with the new adapter, so the row positions and this list agree.
        mPossibilities = appointmentPossibilities;

        List<String> rows = new ArrayList<>();
        for (AppointmentPossibility possibility : appointmentPossibilities) {
            rows.add(DateUtility.appointmentFormat(possibility.date));
        }
        // A new adapter also clears the previous check.
        mListView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, rows));
    }

    private void onClickNext() {
        // With three slots and the second row checked, position is 1 and the second slot is sent.
        int position = mListView.getCheckedItemPosition();
        if (position != ListView.INVALID_POSITION) {
            mChoosePresenter.appointmentChooseNext(mPossibilities.get(position));
        }
    }
}
