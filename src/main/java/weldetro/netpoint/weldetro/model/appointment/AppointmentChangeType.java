/*
 * One entry in the ChangeAppointment and AppointmentChangeTypeWrapper lists. Gson parses the
 * datetime into a Date, while practitioner and quantity stay strings, next to the short and full
 * descriptions and an id.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AppointmentChangeType {

    @SerializedName("appointment_datetime")
    public Date date;

    @SerializedName("appointment_description_full")
    public String descriptionFull;

    @SerializedName("appointment_practitioner")
    public String practitioner;

    public int id;

    @SerializedName("appointment_description")
    public String description;

    @SerializedName("appointment_quantity")
    public String quantity;
}
