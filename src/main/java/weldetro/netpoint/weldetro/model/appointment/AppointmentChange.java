/*
 * Gson-mapped change record in which both timestamps stay raw strings rather than Date values, so
 * any parsing of them happens outside this class.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentChange {

    @SerializedName("appointment_datetime")
    public String appointmentDate;

    @SerializedName("user_code")
    public String userCode;

    @SerializedName("appointment_quantity")
    public int appointmentQuantity;

    /**
     * Unlike the other keys, this one is appointmentlength with no underscore.
     */
    @SerializedName("appointmentlength")
    public int length;

    @SerializedName("practitioner")
    public int practitioner;

    @SerializedName("appointment_practitioner")
    public int appointmentPractitioner;

    @SerializedName("datetime")
    public String date;

}
