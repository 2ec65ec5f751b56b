package com.evdano.moysklad.mobile.common

import android.view.View

abstract class ThrottleOnClickListenerImpl : View.OnClickListener, ThrottleOnClickListener {
    /**
     * A value of -1 means no click has been accepted yet.
     */
    private var previousTime: Long = -1

    // Ignores clicks that follow the previous accepted one within THROTTLE_TIME ms
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // For example, clicks at 0, 300 and 600 ms are accepted at 0 and 600 only, because the gap
        // is measured from the last accepted click.
        if (previousTime == -1L || currentTime - previousTime >= THROTTLE_TIME) {
            onThrottleClick(v)
            previousTime = currentTime
        }
    }
}
