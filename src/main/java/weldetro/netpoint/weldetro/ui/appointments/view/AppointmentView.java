/*
 * View contract for the appointment list: an LCE personal view whose content is a list of
 * Appointment.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface AppointmentView extends LcePersonalView<List<Appointment>> {
}
