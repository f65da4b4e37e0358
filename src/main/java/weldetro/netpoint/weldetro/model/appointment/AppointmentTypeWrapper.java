/*
 * Gson target for a choose-preference flag and a list of AppointmentMakeType, reached through
 * getters and setters. The getter returns the stored list itself, so changes made through it alter
 * this wrapper, and it is null when the JSON has no appointments key.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppointmentTypeWrapper {

    @SerializedName("choose-preference")
    private boolean choosePreference;
    private List<AppointmentMakeType> appointments;

    public boolean isChoosePreference() {
        return choosePreference;
    }

    public void setChoosePreference(boolean choosePreference) {
        this.choosePreference = choosePreference;
    }

    public List<AppointmentMakeType> getAppointments() {
        return appointments;
    }

    public void setAppointments(List<AppointmentMakeType> appointments) {
        this.appointments = appointments;
    }
}
