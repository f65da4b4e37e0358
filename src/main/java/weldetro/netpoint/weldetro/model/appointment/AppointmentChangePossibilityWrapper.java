/*
 * Wraps the appointments list of AppointmentPossibility; the getter returns the field itself, not
 * a copy.
 */
package weldetro.netpoint.weldetro.model.appointment;

import java.util.List;

public class AppointmentChangePossibilityWrapper {
    public List<AppointmentPossibility> appointments;

    public List<AppointmentPossibility> getAppointments() {
        return appointments;
    }
}
