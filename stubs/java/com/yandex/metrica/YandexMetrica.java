// Stand-in for com.yandex.metrica.YandexMetrica of AppMetrica (mobmetricalib is served, but its
// activate() rejects the API key that this build carries, every report then throws because it
// isn't activated, and it would send to the network): writes the events and errors to the log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Every method only logs; AppMetrica's activate starts the library, which sends the reports to its
 * service.
 */
public final class YandexMetrica {

    private static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.d(TAG, "activated");
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.d(TAG, "activity tracking of " + application.getPackageName());
    }

    public static void reportEvent(String eventName) {
        Log.d(TAG, "event " + eventName);
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.d(TAG, "event " + eventName + " " + attributes);
    }

    public static void reportError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
