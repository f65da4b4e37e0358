/*
 * Callbacks a choose view uses to move forward with the chosen appointment possibility or step
 * back.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect;

import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;

public interface IChoosePresenter {

    void appointmentChooseNext(AppointmentPossibility chosenAppointment);

    void appointmentChoosePrevious();

}
