// Stand-in for Firebase IID com.google.firebase.iid.FirebaseInstanceIdService (absent from the
// served firebase-iid), written for this project's callers. A plain stand-in: nothing delivers
// token refreshes to it.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of a service told about instance-id token refreshes. Nothing calls
 * {@link #onTokenRefresh()} in this stand-in; the served FirebaseInstanceId is untouched.
 */
public class FirebaseInstanceIdService extends Service {

    /** Called when the token changes. Does nothing by default. */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
