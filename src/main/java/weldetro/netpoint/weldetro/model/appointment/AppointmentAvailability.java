/*
 * Gson-mapped availability: seven weekday flags, three daypart flags, and user and appointment
 * codes as strings. AppointmentChangeAvailability copies everything from it except the appointment
 * code.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentAvailability {

    public boolean friday;
    public boolean wednesday;
    public boolean thursday;

    @SerializedName("user_code")
    public String userCode;

    public boolean monday;
    public boolean afternoon;
    public boolean evening;

    public boolean tuesday;

    @SerializedName("appointment_code")
    public String appointmentCode;

    public boolean sunday;
    public boolean saturday;
    public boolean morning;

}
