/*
 * Fragment for setting appointment preferences: it inflates its own layout, needs no injected
 * dependencies, and ignores data passed to showData.
 */
package weldetro.netpoint.weldetro.ui.appointments.make.subfragments;

import weldetro.netpoint.weldetro.R;

/**
 * Fragment to set the appointment preferences.
 */
public class MakeAppointmentSetPreferencesFragment extends MakeAppointmentBaseFragment {
    /**
     * Creates a fresh instance with no arguments.
     */
    public static MakeAppointmentSetPreferencesFragment newInstance() {
        return new MakeAppointmentSetPreferencesFragment();
    }
    @Override
    public void showData(Object data) {
    }

    @Override protected void injectDependencies() {
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_make_appointment_set_preferences;
    }
}
