/*
 * Pairs an id with a list of AppointmentPossibility entries.
 */
package weldetro.netpoint.weldetro.model.appointment;

import java.util.List;

public class AppointmentPossibilityWrapper {

    public int id;

    public List<AppointmentPossibility> possibilities;

}
