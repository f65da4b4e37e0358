/*
 * Declares the fragment-scoped injector for the appointment-making screen, drawing shared objects
 * from ApplicationComponent and screen objects from MakeAppointmentModule.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = MakeAppointmentModule.class)
public interface MakeAppointmentComponent {
    void inject(MakeAppointmentFragment makeAppointmentFragment);
}
