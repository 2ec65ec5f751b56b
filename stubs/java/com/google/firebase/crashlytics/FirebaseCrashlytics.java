// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics is served,
// but getInstance() throws while no FirebaseApp is configured from google-services, and it must
// not reach the network here): writes the messages and exceptions to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "recorded exception", throwable);
    }
}
