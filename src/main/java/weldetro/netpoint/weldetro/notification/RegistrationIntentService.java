/*
 * Runs on the IntentService worker thread. It injects its dependencies, reads the Firebase token
 * and stores it through NotificationHandler. For a patient with a user code and notifications on,
 * it then sends the token to the server with a blocking call. Any exception is logged and
 * swallowed, so a failed registration does not crash the service.
 */
package weldetro.netpoint.weldetro.notification;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;

import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fetches this device's push token, keeps it, and registers it again for a patient who receives
 * notifications.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    @Inject
    PatientSessionHandler patientSessionHandler;
    @Inject
    NotificationHandler notificationHandler;
    @Inject
    WeldeTroApi weldeTroApi;

    public RegistrationIntentService() {
        super(TAG);
    }

    /**
     * Called off the main thread, one intent at a time, which is why the synchronous API call
     * below is allowed.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        ((WeldeTroApplication) getApplication()).getApplicationComponent().inject(this);

        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            Timber.d("Push token: %s", token);
            // The token is stored even when no server call follows. It may be null while Firebase
            // has not produced one yet.
            notificationHandler.setFcmRegistrationToken(token);

            // Both checks must pass. Without a user code there is no patient to register the token
            // for.
            if (patientSessionHandler.hasUserCode() && patientSessionHandler.userReceivesNotifications()) {
                // false asks for push messages instead of text messages
                JsonElement response = weldeTroApi.getSwitchPushSMSSynchronous(Long.toString(patientSessionHandler.getUserCode()), token, "android", false);
                Timber.d("Push registration: %s", response);
            }
        } catch (Exception e) {
            Timber.e(e, "Push registration failed");
        }
    }
}
