/*
 * Receives FCM registration token refreshes and saves the new token through
 * SpHelper.setFirebasePushToken, the same store that MyFirebaseMessagingService.onNewToken writes
 * to.
 */
package com.brimenex.savime.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.brimenex.savime.R;
import com.brimenex.savime.helpers.LogHelper;
import com.brimenex.savime.utils.SpHelper;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {

        // Fetches the current token when a refresh is signalled; whatever it returns is logged and
        // passed on to be saved without a check.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        LogHelper.e(TAG, "Refreshed token: " + refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        LogHelper.d(TAG, "start sendRegistrationToServer");
        SpHelper.setFirebasePushToken(this, token);
        LogHelper.e("FirebaseInstanceId", "MyFirebaseInstanceIDService == " + getString(R.string.msg_token_fmt, token));
    }
}
