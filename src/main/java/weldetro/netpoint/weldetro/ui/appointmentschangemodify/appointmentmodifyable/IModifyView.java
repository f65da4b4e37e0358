/*
 * What the presenter can do to the modify screen: attach itself, and show a list of options.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable;

import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeType;

import java.util.List;

public interface IModifyView {

    void setPresenter(IModifyPresenter modifyPresenter);

    void showContent(List<AppointmentChangeType> appointment);
}
