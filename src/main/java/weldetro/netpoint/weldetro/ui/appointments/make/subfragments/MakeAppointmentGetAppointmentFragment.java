/*
 * Sub-fragment holding the list for making an appointment; its listView is filled in by the
 * matching ViewBinder when the view is bound. It injects nothing, ignores showData input, and on
 * view creation sets the host activity's title to a fixed string.
 */
package weldetro.netpoint.weldetro.ui.appointments.make.subfragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;

/**
 * Fragment with a list for making an appointment.
 */
public class MakeAppointmentGetAppointmentFragment extends MakeAppointmentBaseFragment {
    @BindView(R.id.list_view)
    ListView listView;

    public static MakeAppointmentGetAppointmentFragment newInstance() {
        return new MakeAppointmentGetAppointmentFragment();
    }
    @Override
    public void showData(Object data) {
    }

    @Override protected void injectDependencies() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_make_appointment_get_appointments;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Afspraak maken");
    }
}
