/*
 * Fragment for picking an appointment: it inflates its own layout, needs no injected dependencies,
 * and ignores data passed to showData.
 */
package weldetro.netpoint.weldetro.ui.appointments.make.subfragments;

import weldetro.netpoint.weldetro.R;

/**
 * Fragment to choose a appointment
 */
public class MakeAppointmentChooseAppointmentFragment extends MakeAppointmentBaseFragment {
    /**
     * Creates a fresh instance with no arguments.
     */
    public static MakeAppointmentChooseAppointmentFragment newInstance() {
        return new MakeAppointmentChooseAppointmentFragment();
    }

    @Override protected void injectDependencies() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_make_appointment_choose_appointment;
    }

    @Override
    public void showData(Object data) {
    }
}
