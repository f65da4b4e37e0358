package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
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
import weldetro.netpoint.weldetro.model.appointment.AppointmentMakeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick one appointment type and hands it to the presenter when Next is pressed.
 */
public class AppointmentTypeFragment extends Fragment implements ISelectTypeView {

    private static final String TAG = AppointmentTypeFragment.class.getSimpleName();

    // reference to the presenter.
    private ISelectTypePresenter mSelectTypePresenter;

    // Reference to the adapter for the list.
    private AppointmentTypeAdapter mAdapter;

    // tracks the selected position.
    private int mSelectedPosition;

    // reference to the list UI element.
    @BindView(R.id.listview)
    ListView mListView;

    // reference to the Butterknife unbinding class
    Unbinder unbinder;

    public AppointmentTypeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_list_button, container, false);
        // bind the views using Butterknife
        unbinder = ButterKnife.bind(this, rootView);

        // create and register the list adapter.
        mAdapter = new AppointmentTypeAdapter(getActivity(), new ArrayList<AppointmentMakeType>());
        // Single choice mode lets the list show the checked row. The chosen index is also kept in
        // mSelectedPosition for onClickNext.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(mAdapter);

        // make previous button invisible.
        View prevButtonView = rootView.findViewById(R.id.btn_previous);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        prevButtonView.setVisibility(View.INVISIBLE);


        // default to nothing selected.
        mSelectedPosition = -1;

        return rootView;
    }


    /**
     * setPresenter must be called before the view is created, or the presenter call below throws a
     * NullPointerException.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // request the appointment types from the presenter.
        mSelectTypePresenter.appointmentTypeRequestData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind Butterknife
        unbinder.unbind();
    }

    /**
     * Called by the controller to provide a reference to itself
     *
     * @param selectTypePresenter
     */
    @Override
    public void setPresenter(ISelectTypePresenter selectTypePresenter) {
        mSelectTypePresenter = selectTypePresenter;
    }

    /**
     * Shows the UI for this particular screen in the workflow.
     *
     * @param appointmentMakeTypes
     */
    @Override
    public void showContent(List<AppointmentMakeType> appointmentMakeTypes) {
        mAdapter.swapData(appointmentMakeTypes);
    }

    /**
     * Handler for user selecting an entry in the list.
     * @param selectedPosition - position of item selected in list.
     */
    @OnItemClick(R.id.listview)
    public void setSelection(int selectedPosition) {
        Log.d(TAG, "Setting selected position: " + selectedPosition);
        // Set the current state.
        mSelectedPosition = selectedPosition;
    }

    /**
     * Handler for user pressing the 'Next' button.
     *
     * This method is called via Butterknife using data binding.
     */
    @OnClick(R.id.btn_next)
    public void onClickNext() {

        // Stays null when no valid row is selected, and the presenter then receives null. The
        // bounds check also covers a list that swapData shrank after the selection was made.
        AppointmentMakeType appointmentType = null;
        // check whether an appopiontment type has been selected.
        if ((mSelectedPosition >= 0) && (mSelectedPosition < mAdapter.getCount()) ) {
            // get the selected appointment option using the saved position.
            appointmentType = (AppointmentMakeType) mAdapter.getItem(mSelectedPosition);
        }
        mSelectTypePresenter.appointmentTypeNext(appointmentType);
    }

}
