// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceIdService: a plain service whose
// subclasses hear of a new token. No token is ever refreshed here. Written from the app's callers.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
