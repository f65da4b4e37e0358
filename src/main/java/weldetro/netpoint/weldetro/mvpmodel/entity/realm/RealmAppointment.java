/*
 * Realm-stored copy of an appointment that converts to and from the plain Appointment entity. The
 * constructor copies id, start and end dates, code, description and cancellation policy from an
 * Appointment, and toEntity builds a new Appointment from the same six values. The public getters
 * and setters do not touch the fields directly; they go through the realmGet$/realmSet$ pairs of
 * the Realm proxy interface, which read and write the fields. Gson maps the dates and the policy
 * to the keys start_date, end_date and cancellation_policy.
 */
package weldetro.netpoint.weldetro.mvpmodel.entity.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmAppointmentRealmProxyInterface;
import io.realm.RealmObject;

import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;

import java.util.Date;

public class RealmAppointment extends RealmObject implements RealmAppointmentRealmProxyInterface {

    private int id;

    @SerializedName("start_date")
    private Date startDate;

    @SerializedName("end_date")
    private Date endDate;
    private String code;
    private String description;

    @SerializedName("cancellation_policy")
    private int cancellationPolicy;

    /**
     * Empty constructor that Realm uses to create instances; the numbers start at 0 and the
     * objects at null.
     */
    public RealmAppointment(){

    }

    /**
     * Assigns the fields directly rather than through the setters; the appointment must not be
     * null.
     */
    public RealmAppointment(Appointment appointment){
        this.id = appointment.getId();
        this.startDate = appointment.getStartDate();
        this.endDate = appointment.getEndDate();
        this.code = appointment.getCode();
        this.description = appointment.getDescription();
        this.cancellationPolicy = appointment.getCancellationPolicy();
    }

    /**
     * Reads through the getters, so the values come from realmGet$, and the result is a fresh
     * Appointment separate from this object; the Date objects are handed over as returned, with no
     * copy made here.
     */
    public Appointment toEntity(){
        Appointment appointment = new Appointment();
        appointment.setId(this.getId());
        appointment.setStartDate(this.getStartDate());
        appointment.setEndDate(this.getEndDate());
        appointment.setCode(this.getCode());
        appointment.setDescription(this.getDescription());
        appointment.setCancellationPolicy(this.getCancellationPolicy());

        return appointment;
    }

    /**
     * Each accessor from here on delegates to its realmGet$ or realmSet$ counterpart, so
     * overriding those methods changes what the getters and setters see.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public Date getStartDate() {
        return realmGet$startDate();
    }

    public void setStartDate(Date startDate) {
        realmSet$startDate(startDate);
    }

    public Date getEndDate() {
        return realmGet$endDate();
    }

    public void setEndDate(Date endDate) {
        realmSet$endDate(endDate);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getCancellationPolicy() {
        return realmGet$cancellationPolicy();
    }

    public void setCancellationPolicy(int cancellationPolicy) {
        realmSet$cancellationPolicy(cancellationPolicy);
    }

    /**
     * Apart from the Appointment constructor, these proxy-interface methods are the only code that
     * reads or writes the fields.
     */
    @Override
    public int realmGet$cancellationPolicy() {
        return cancellationPolicy;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public Date realmGet$endDate() {
        return endDate;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Date realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$cancellationPolicy(int cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$endDate(Date endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$startDate(Date startDate) {
        this.startDate = startDate;
    }
}
