/*
 * Contract for a view that first receives its presenter, then displays a list of appointment
 * possibilities.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect;

import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;

import java.util.List;

public interface IChooseView {

    void setPresenter(IChoosePresenter presenter);

    void showContent(List<AppointmentPossibility> appointmentPossibilities);
}
