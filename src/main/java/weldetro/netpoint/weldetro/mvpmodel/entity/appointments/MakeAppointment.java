/*
 * Appointment request that Gson fills from a choose-preference flag and a list of appointments,
 * and that Android can pass between components as a Parcelable. writeToParcel writes the flag and
 * then the list. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MakeAppointment implements Parcelable {

    @SerializedName("choose-preference")
    private boolean choosePreference;

    private List<MakeAppointmentInfo> appointments;

    /**
     * The reads must mirror the order in writeToParcel: first the flag byte, where nonzero means
     * true, then the typed list rebuilt with MakeAppointmentInfo.CREATOR.
     */
    protected MakeAppointment(Parcel in) {
        choosePreference = in.readByte() != 0;
        appointments = in.createTypedArrayList(MakeAppointmentInfo.CREATOR);
    }

    public MakeAppointment() {
    }

    public boolean isChoosePreference() {
        return choosePreference;
    }

    public void setChoosePreference(boolean choosePreference) {
        this.choosePreference = choosePreference;
    }

    public List<MakeAppointmentInfo> getAppointments() {
        return appointments;
    }

    public void setAppointments(List<MakeAppointmentInfo> appointments) {
        this.appointments = appointments;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is encoded as byte 1 for true and 0 for false, which the Parcel constructor
        // decodes with != 0.
        dest.writeByte(choosePreference ? (byte) 1 : (byte) 0);
        dest.writeTypedList(appointments);
    }

    public static final Parcelable.Creator<MakeAppointment> CREATOR = new Parcelable.Creator<MakeAppointment>() {
        @Override
        public MakeAppointment createFromParcel(Parcel source) {
            return new MakeAppointment(source);
        }

        @Override
        public MakeAppointment[] newArray(int size) {
            return new MakeAppointment[size];
        }
    };
}
