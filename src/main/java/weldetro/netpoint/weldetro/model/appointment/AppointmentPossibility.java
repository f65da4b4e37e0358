/*
 * Gson parses datetime into a Date and fills total, practitioner, user code, appointment code and
 * length; appointment_code is an int here but a String in AppointmentAvailability.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AppointmentPossibility {

    @SerializedName("datetime")
    public Date date;

    public int total;

    public int practitioner;

    @SerializedName("user_code")
    public String userCode;

    @SerializedName("appointment_code")
    public int appointmentCode;

    @SerializedName("appointmentlength")
    public int appointmentLength;

}
