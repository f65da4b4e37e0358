/*
 * Gson target for a choose-preference flag and a list of AppointmentChangeType, exposed as public
 * fields with no accessors.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentChangeTypeWrapper {

    @SerializedName("choose-preference")
    public boolean choosePreferences;

    public List<AppointmentChangeType> appointments;

}
