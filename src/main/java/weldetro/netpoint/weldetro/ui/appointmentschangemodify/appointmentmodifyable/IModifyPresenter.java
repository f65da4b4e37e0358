/*
 * Callbacks from the modify screen: load its options, and continue with the picked option or null.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable;

import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeType;

public interface IModifyPresenter {

    void modifyRequestData();

    void modifyAppointmentNext(AppointmentChangeType selectedAppointment);
}
