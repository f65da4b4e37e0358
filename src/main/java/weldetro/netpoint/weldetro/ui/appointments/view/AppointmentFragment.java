/*
 * Shows appointments as a list and opens a detail screen for a tapped entry. injectDependencies
 * fills the adapter and presenter through Dagger; onViewCreated then attaches the adapter and
 * click listener before starting the presenter, so data that arrives later already has a list to
 * land in. Loads are delegated to the presenter, and showData hands each list to the adapter and
 * refreshes it.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailActivity;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;

import java.util.List;

import javax.inject.Inject;

public class AppointmentFragment extends
        StrLcePersonalFragment<List<Appointment>, AppointmentView, AppointmentPresenter> implements
        AppointmentView {

    @BindView(R.id.listview)
    ListView listview;

    @Inject
    AppointmentAdapter appointmentAdapter;

    @Inject
    AppointmentPresenter appointmentPresenter;

    public static AppointmentFragment newInstance() {
        return new AppointmentFragment();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("Afspraken");

        setUpViews();

        appointmentPresenter.start();
    }

    private void setUpViews() {
        listview.setAdapter(appointmentAdapter);
        // Each tap starts the detail activity with the adapter item at that position, put as an
        // extra under APPOINTMENT_ITEM_KEY.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes into the adapter's current data.
                startActivity(new Intent(getContext(), AppointmentDetailActivity.class)
                        .putExtra(AppointmentDetailActivity.APPOINTMENT_ITEM_KEY, appointmentAdapter.getItem(position)));
            }
        });
    }

    @Override public AppointmentPresenter getPresenter() {
        return appointmentPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_req_login;
    }

    @Override
    protected void injectDependencies() {
        // Builds the fragment's component from the application component and injects the @Inject
        // fields; both must be set before onViewCreated uses them.
        DaggerAppointmentComponent.builder().applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void showData(List<Appointment> data) {
        // The base showData runs first, then the adapter gets the new list and
        // notifyDataSetChanged redraws the rows.
        super.showData(data);
        appointmentAdapter.setData(data);
        appointmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is passed through unchanged; the presenter inverts it for the model.
        appointmentPresenter.loadData(pullToRefresh);
    }
}
