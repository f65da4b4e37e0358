/*
 * Per-fragment Dagger component that adds AppointmentModule's bindings to those of
 * ApplicationComponent and injects AppointmentFragment.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = AppointmentModule.class, dependencies = ApplicationComponent.class)
public interface AppointmentComponent {

    void inject(AppointmentFragment appointmentFragment);

}
