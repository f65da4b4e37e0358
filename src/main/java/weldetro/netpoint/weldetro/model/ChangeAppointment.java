/*
 * Gson-mapped record of an id, a choose-preference flag and a list of AppointmentChangeType
 * entries; it has no accessors, so Gson fills the private fields by reflection.
 */
package weldetro.netpoint.weldetro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import weldetro.netpoint.weldetro.model.appointment.AppointmentChangeType;

public class ChangeAppointment {
    private int id;
    /**
     * The JSON key contains a hyphen, which no Java field name can match, so this annotation is
     * required.
     */
    @SerializedName("choose-preference")
    private boolean choose_preference;
    @SerializedName("appointments")
    private List<AppointmentChangeType> appointments;
}
