package weldetro.netpoint.weldetro.model.appointment;

/**
 * An appointment type the patient can book.
 */
public class AppointmentMakeType {

    private int id;
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
