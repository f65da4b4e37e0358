/*
 * Holds which dayparts and weekdays may be chosen, read by Gson into ten private flags from
 * choose_daypart_ and choose_day_ keys. Each flag has a plain is/set pair with no checks and no
 * links between flags, so any combination can be stored, including all false. A flag missing from
 * the JSON keeps the Java default of false.
 */
package weldetro.netpoint.weldetro.model.appointment;

import com.google.gson.annotations.SerializedName;

public class AppointmentPreference {

    /**
     * Field names differ from the JSON keys, so a field can be renamed freely, but a changed key
     * needs its annotation updated too.
     */
    @SerializedName("choose_daypart_morning")
    private boolean allowMorning;
    @SerializedName("choose_daypart_afternoon")
    private boolean allowAfternoon;
    @SerializedName("choose_daypart_evening")
    private boolean allowEvening;

    /**
     * These seven weekday flags match the day booleans of AppointmentAvailability, but they use
     * choose_day_ keys and are reached through accessors rather than public fields.
     */
    @SerializedName("choose_day_monday")
    private boolean allowMonday;
    @SerializedName("choose_day_tuesday")
    private boolean allowTuesday;
    @SerializedName("choose_day_wednesday")
    private boolean allowWednesday;
    @SerializedName("choose_day_thursday")
    private boolean allowThursday;
    @SerializedName("choose_day_friday")
    private boolean allowFriday;
    @SerializedName("choose_day_saturday")
    private boolean allowSaturday;
    @SerializedName("choose_day_sunday")
    private boolean allowSunday;

    /**
     * Getters use the is prefix for booleans, so JavaBean-style tools see properties named
     * allowMorning and so on.
     */
    public boolean isAllowMorning() {
        return allowMorning;
    }

    /**
     * Setters only store the value; they neither validate nor persist it, and changing one flag
     * never touches another.
     */
    public void setAllowMorning(boolean allowMorning) {
        this.allowMorning = allowMorning;
    }

    public boolean isAllowAfternoon() {
        return allowAfternoon;
    }

    public void setAllowAfternoon(boolean allowAfternoon) {
        this.allowAfternoon = allowAfternoon;
    }

    public boolean isAllowEvening() {
        return allowEvening;
    }

    public void setAllowEvening(boolean allowEvening) {
        this.allowEvening = allowEvening;
    }

    public boolean isAllowMonday() {
        return allowMonday;
    }

    public void setAllowMonday(boolean allowMonday) {
        this.allowMonday = allowMonday;
    }

    public boolean isAllowTuesday() {
        return allowTuesday;
    }

    public void setAllowTuesday(boolean allowTuesday) {
        this.allowTuesday = allowTuesday;
    }

    public boolean isAllowWednesday() {
        return allowWednesday;
    }

    public void setAllowWednesday(boolean allowWednesday) {
        this.allowWednesday = allowWednesday;
    }

    public boolean isAllowThursday() {
        return allowThursday;
    }

    public void setAllowThursday(boolean allowThursday) {
        this.allowThursday = allowThursday;
    }

    public boolean isAllowFriday() {
        return allowFriday;
    }

    public void setAllowFriday(boolean allowFriday) {
        this.allowFriday = allowFriday;
    }

    public boolean isAllowSaturday() {
        return allowSaturday;
    }

    public void setAllowSaturday(boolean allowSaturday) {
        this.allowSaturday = allowSaturday;
    }

    /**
     * The last pair covers Sunday, so weekend days are allowed or blocked the same way as
     * weekdays.
     */
    public boolean isAllowSunday() {
        return allowSunday;
    }

    public void setAllowSunday(boolean allowSunday) {
        this.allowSunday = allowSunday;
    }
}
