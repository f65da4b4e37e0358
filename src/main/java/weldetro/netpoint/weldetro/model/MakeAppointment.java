/*
 * Gson-mapped record of an id, a choose-preference flag and a list of AppointmentMakeType entries;
 * it has the same shape as ChangeAppointment but a different element type.
 */
package weldetro.netpoint.weldetro.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import weldetro.netpoint.weldetro.model.appointment.AppointmentMakeType;

public class MakeAppointment {

    private int id;
    @SerializedName("choose-preference")
    private boolean choose_preference;
    @SerializedName("appointments")
    private List<AppointmentMakeType> appointments;
}
