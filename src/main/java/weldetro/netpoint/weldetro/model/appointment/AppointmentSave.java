/*
 * Gson-mapped save record with an id, user and appointment codes, the chosen date and time as
 * separate Date fields, and behlaar; the fields are private with no accessors, and user_code is an
 * int here.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AppointmentSave {

    private int id;
    @SerializedName("user_code")
    private int user_code;
    @SerializedName("appointment_code")
    private int appointment_code;
    @SerializedName("chosen_date")
    private Date chosen_date;
    @SerializedName("chosen_time")
    private Date chosen_time;
    @SerializedName("behlaar")
    private int behlaar;

}
