/*
 * Holds one appointment read from JSON and lets it pass between Android components as a
 * Parcelable. Gson fills the dates and the policy through the start_date, end_date and
 * cancellation_policy keys. writeToParcel and the Parcel constructor must keep the same field
 * order. equals and hashCode look at the same six fields, so equal appointments always hash alike.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.appointments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A booked appointment of the patient.
 */
public class Appointment implements Parcelable {

    private int id;
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("end_date")
    private Date endDate;
    private String code;
    private String description;
    @SerializedName("cancellation_policy")
    private int cancellationPolicy;

    public Appointment() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: id, start, end, code,
     * description, policy. Reordering either side alone would shift every later field.
     */
    protected Appointment(Parcel in) {
        id = in.readInt();
        long start = in.readLong();
        // -1 in a date slot marks a date that was null when written, so null is restored.
        startDate = start == -1 ? null : new Date(start);
        long end = in.readLong();
        endDate = end == -1 ? null : new Date(end);
        code = in.readString();
        description = in.readString();
        cancellationPolicy = in.readInt();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(int cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    /**
     * Two appointments are equal only when all six fields match. A null date, code or description
     * equals only null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Appointment that = (Appointment) o;

        if (id != that.id) return false;
        if (cancellationPolicy != that.cancellationPolicy) return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null) return false;
        if (endDate != null ? !endDate.equals(that.endDate) : that.endDate != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        return description != null ? description.equals(that.description) : that.description == null;
    }

    /**
     * Folds in each field with the factor 31, using 0 for null. For id 5, policy 0 and all other
     * fields null, the steps give 5, 155, 4805, 148955, 4617605 and then 143145755.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + cancellationPolicy;
        return result;
    }

    /**
     * 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // Dates go out as epoch milliseconds, with -1 standing for null, since writeLong cannot
        // carry null.
        dest.writeLong(startDate != null ? startDate.getTime() : -1);
        dest.writeLong(endDate != null ? endDate.getTime() : -1);
        dest.writeString(code);
        dest.writeString(description);
        dest.writeInt(cancellationPolicy);
    }

    /**
     * Android looks up this public static final field by the name CREATOR to rebuild appointments
     * from a Parcel. newArray backs typed arrays of them.
     */
    public static final Parcelable.Creator<Appointment> CREATOR = new Parcelable.Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel source) {
            return new Appointment(source);
        }

        @Override
        public Appointment[] newArray(int size) {
            return new Appointment[size];
        }
    };
}
