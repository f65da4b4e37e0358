/*
 * Keeps the logged-in patient's codes, name, zipcode, date of birth and notification choice in
 * SharedPreferences, and an authenticated flag in memory only. Each setter writes one key with
 * apply, and clearSession removes the patient's keys and resets the flag. The pincode is read from
 * a key that LoginCheckFragment names and is not written here.
 */
package weldetro.netpoint.weldetro.utility;

import android.content.Context;
import android.content.SharedPreferences;

import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;

/**
 * The logged-in patient of this session, kept in the shared "weldetro" preferences.
 */
public class PatientSessionHandler {

    private static final String USER_CODE = "user_code";
    private static final String USER_NAME = "user_name";
    private static final String ONLINE_CODE = "online_code";
    private static final String ZIPCODE = "zipcode";
    private static final String DATE_OF_BIRTH = "date_of_birth";
    private static final String BSN = "bsn";
    private static final String USER_RECEIVES_NOTIFICATIONS = "user_receives_notifications";

    private Context context;
    private SharedPreferences sharedPreferences;
    /**
     * Not stored, so it starts false in each new instance and is lost when the process ends.
     */
    private boolean userAuthenticated = false;

    public PatientSessionHandler(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public long getUserCode() {
        // Reads 0 when no code is stored; use hasUserCode to tell that from a stored 0.
        return sharedPreferences.getLong(USER_CODE, 0);
    }

    public void setUserCode(long userCode) {
        sharedPreferences.edit().putLong(USER_CODE, userCode).apply();
    }

    public boolean hasUserCode() {
        // True for any stored value, including 0.
        return sharedPreferences.contains(USER_CODE);
    }

    public void setUserName(String userName) {
        sharedPreferences.edit().putString(USER_NAME, userName).apply();
    }

    public String getOnlineCode() {
        // Absent values read as empty strings, so callers test for "" rather than null.
        return sharedPreferences.getString(ONLINE_CODE, "");
    }

    public void setOnlineCode(String onlineCode) {
        sharedPreferences.edit().putString(ONLINE_CODE, onlineCode).apply();
    }

    public String getZipcode() {
        return sharedPreferences.getString(ZIPCODE, "");
    }

    public void setZipcode(String zipcode) {
        sharedPreferences.edit().putString(ZIPCODE, zipcode).apply();
    }

    /**
     * The text of the date field of the login form, as DateUtility.financialFormat writes it.
     */
    public String getDateOfBirth() {
        return sharedPreferences.getString(DATE_OF_BIRTH, "");
    }

    public void setDateOfBirth(String dateOfBirth) {
        sharedPreferences.edit().putString(DATE_OF_BIRTH, dateOfBirth).apply();
    }

    public String getBSN() {
        return sharedPreferences.getString(BSN, "");
    }

    /**
     * Ends the patient's session. The code lock and the push choice are left to their own screens.
     */
    public void clearSession() {
        // All six removals go in one edit, so the keys disappear together.
        sharedPreferences.edit()
                .remove(USER_CODE)
                .remove(USER_NAME)
                .remove(ONLINE_CODE)
                .remove(ZIPCODE)
                .remove(DATE_OF_BIRTH)
                .remove(BSN)
                .apply();
        // Reset here too, so isUserAuthenticated reads false once the session is cleared.
        userAuthenticated = false;
    }

    public boolean isUserAuthenticated() {
        return userAuthenticated;
    }

    public void setUserAuthenticated(boolean userAuthenticated) {
        this.userAuthenticated = userAuthenticated;
    }

    public boolean hasPincode() {
        // An empty pincode counts as none, so this is false until the code lock key holds a value.
        return getPincode().length() != 0;
    }

    public String getPincode() {
        return sharedPreferences.getString(LoginCheckFragment.AUTHENTICATION_KEY_PREFERENCE, "");
    }

    public boolean userReceivesNotifications() {
        // False until setUserReceivesNotifications(true) has been called.
        return sharedPreferences.getBoolean(USER_RECEIVES_NOTIFICATIONS, false);
    }

    public void setUserReceivesNotifications(boolean receivesNotifications) {
        sharedPreferences.edit().putBoolean(USER_RECEIVES_NOTIFICATIONS, receivesNotifications).apply();
    }
}
