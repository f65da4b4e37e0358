/*
 * Stores and reads this device's push registration token under one preference key.
 */
package weldetro.netpoint.weldetro.utility;

import android.content.SharedPreferences;

/**
 * The push registration token of this device, kept in the shared "weldetro" preferences.
 */
public class NotificationHandler {

    private static final String FCM_REGISTRATION_TOKEN = "fcm_registration_token";

    private SharedPreferences sharedPreferences;

    public NotificationHandler(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public String getFcmRegistrationToken() {
        // An absent token reads as an empty string, not null.
        return sharedPreferences.getString(FCM_REGISTRATION_TOKEN, "");
    }

    public boolean hasFcmRegistrationToken() {
        // An empty token counts as none, the same as one never stored.
        return getFcmRegistrationToken().length() != 0;
    }

    public void setFcmRegistrationToken(String token) {
        sharedPreferences.edit().putString(FCM_REGISTRATION_TOKEN, token).apply();
    }
}
