/*
 * Availability payload used when changing an appointment. It carries the same weekday and daypart
 * flags as AppointmentAvailability, plus quantity, datetime and practitioner, all as strings.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentChangeAvailability {

    public boolean thursday;

    @SerializedName("appointment_quantity")
    public String quantity;

    public boolean monday;

    @SerializedName("appointment_datetime")
    public String datetime;

    public boolean wednesday;

    @SerializedName("appointment_practitioner")
    public String practitioner;

    public boolean afternoon;
    public boolean evening;

    @SerializedName("user_code")
    public String userCode;

    public boolean tuesday;
    public boolean friday;
    public boolean saturday;
    public boolean sunday;
    public boolean morning;

    /**
     * Copies the user code and all ten day and daypart flags from the given availability.
     * Quantity, datetime and practitioner stay null until the caller sets them, and a null
     * argument throws NullPointerException.
     */
    public AppointmentChangeAvailability(AppointmentAvailability availability) {
        this.userCode = availability.userCode;
        this.monday = availability.monday;
        this.thursday = availability.thursday;
        this.wednesday = availability.wednesday;
        this.tuesday = availability.tuesday;
        this.friday = availability.friday;
        this.saturday = availability.saturday;
        this.sunday = availability.sunday;
        this.morning = availability.morning;
        this.afternoon = availability.afternoon;
        this.evening = availability.evening;
    }
}
