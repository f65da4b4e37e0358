/*
 * Callbacks from the preference screen: continue with the chosen availability, or go back a step.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference;

import weldetro.netpoint.weldetro.model.appointment.AppointmentAvailability;

public interface IPreferencePresenter {

    void selectPreferenceNext(AppointmentAvailability availability);

    void selectPreferencePrevious();
}
