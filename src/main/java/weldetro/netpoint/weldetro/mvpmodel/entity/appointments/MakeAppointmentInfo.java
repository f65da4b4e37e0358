/*
 * Carries an appointment type's id and description across Android components as a Parcelable.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.appointments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One appointment type the patient may book, an item of MakeAppointment.
 */
public class MakeAppointmentInfo implements Parcelable {

    private int id;
    private String description;

    /**
     * This is the only constructor, and CREATOR uses it. It reads id then description, the order
     * writeToParcel writes them, so the two must change together.
     */
    protected MakeAppointmentInfo(Parcel in) {
        id = in.readInt();
        description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
    }

    /**
     * Found by its name CREATOR when a Parcel is turned back into this type.
     */
    public static final Parcelable.Creator<MakeAppointmentInfo> CREATOR = new Parcelable.Creator<MakeAppointmentInfo>() {
        @Override
        public MakeAppointmentInfo createFromParcel(Parcel source) {
            return new MakeAppointmentInfo(source);
        }

        @Override
        public MakeAppointmentInfo[] newArray(int size) {
            return new MakeAppointmentInfo[size];
        }
    };
}
