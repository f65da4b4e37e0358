package weldetro.netpoint.weldetro.notification;

import com.google.firebase.iid.FirebaseInstanceIdService;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Inject;

/**
 * Class needed to manage InstanceID tokens.
 */

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {



    /**
     * These fields are filled by MyInstanceIDListenerService_MembersInjector, which assigns them
     * directly, so they cannot be private.
     */
    @Inject
    PatientSessionHandler patientSessionHandler;

    @Inject
    WeldeTroApi weldeTroApi;



    @Override
    public void onTokenRefresh() {
        // Token refreshes are not handled.
    }

}
