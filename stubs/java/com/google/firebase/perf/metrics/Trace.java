// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, not served): times a named
// span and writes its duration to the log instead of sending it.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {

    private static final String TAG = "FirebasePerformance";

    private final String name;
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        // A second start restarts the clock here; the library logs an error and keeps the first
        // start.
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        // A trace that was never started has no duration, as in the library.
        if (startMillis < 0) {
            return;
        }
        Log.d(TAG, "trace " + name + ": " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
        startMillis = -1;
    }
}
