// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is served, but
// it can't start without the google-services configuration, and it must not reach the network
// here): writes the events to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored here; the library uses it to reach the app's analytics instance.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d(TAG, "event " + name + (params != null ? " " + params : ""));
    }
}
