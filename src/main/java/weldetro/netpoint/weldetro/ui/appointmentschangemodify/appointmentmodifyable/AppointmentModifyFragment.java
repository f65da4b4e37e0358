/*
 * Shows appointment change options for a single pick and hands the chosen one to a presenter. The
 * presenter must be set through setPresenter before the view is created, since onViewCreated asks
 * it for data; the list appears when showContent is called with the options. Row clicks store a
 * position, and the next button turns that position back into an option, or null, for the
 * presenter.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeType;

import java.util.List;

public class AppointmentModifyFragment extends Fragment implements IModifyView {

    IModifyPresenter mModifyPresenter;
    AppointmentModifyAdapter mAdapter;
    /**
     * -1 means nothing picked yet; it is not reset when showContent installs a new adapter.
     */
    private int mSelectedPosition = -1;

    @BindView(R.id.listview)
    ListView mListView;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_list_button, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        View previousButton = rootView.findViewById(R.id.btn_previous);
        // INVISIBLE rather than GONE keeps the button's space, so the other views in the layout
        // stay where they are.
        previousButton.setVisibility(View.INVISIBLE);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mModifyPresenter.modifyRequestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(IModifyPresenter modifyPresenter) {
        mModifyPresenter = modifyPresenter;
    }

    @Override
    public void showContent(List<AppointmentChangeType> appointment) {
        mAdapter = new AppointmentModifyAdapter(getActivity(), appointment);
        mListView.setChoiceMode(mListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(mAdapter);
    }

    @OnItemClick(R.id.listview)
    public void setSelection(int position) {
        mSelectedPosition = position;
    }

    @OnClick(R.id.btn_next)
    public void onClickNext() {
        AppointmentChangeType selectedAppointment = null;
        // Covers no pick (-1) and a stale pick: position 2 against a new two-item list fails 2 <
        // 2, so the presenter gets null; with -1, mAdapter is never touched.
        if ((mSelectedPosition >= 0) && (mSelectedPosition < mAdapter.getCount())) {
            selectedAppointment = (AppointmentChangeType) mAdapter.getItem(mSelectedPosition);
        }

        mModifyPresenter.modifyAppointmentNext(selectedAppointment);
    }
}
