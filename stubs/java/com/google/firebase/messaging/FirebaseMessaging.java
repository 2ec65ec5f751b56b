// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging is served, but
// getInstance() throws while no FirebaseApp is configured from google-services, and it must not
// reach the network here). Without the messaging service no push token can be had: getToken()
// fails, which the app handles as a failed token request; there is no token to delete.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forException(new IllegalStateException("Firebase messaging is not configured in this build"));
    }

    public Task<Void> deleteToken() {
        return Tasks.forResult(null);
    }
}
