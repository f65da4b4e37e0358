/*
 * Realm-persisted appointment with an id, start and end dates, a description and a cancellation
 * policy, which Gson can also fill from snake_case keys. All access goes through plain getters and
 * setters that store values without checks, so null dates and strings are accepted.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class Appointment extends RealmObject {
    private int id;
    /**
     * How the JSON text becomes a Date depends on the date settings of the Gson instance doing the
     * parsing.
     */
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("end_date")
    private Date endDate;
    private String description;
    /**
     * The annotation is needed because the JSON key cancellation_policy differs from the camelCase
     * field name.
     */
    @SerializedName("cancellation_policy")
    private String cancellationPolicy;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

}
