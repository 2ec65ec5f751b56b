/*
 * Hides a view's navigation bar while its lifecycle owner is resumed, then restores the earlier
 * system UI flags on pause.
 */
package com.evdano.moysklad.mobile.common.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AutoNavBarCloser(val view: View) : LifecycleObserver {

    /**
     * Captured once at construction, so onPause restores the flags the view had when this observer
     * was created.
     */
    private val oldSystemUiVisibility = view.systemUiVisibility

    fun forceClose() {
        view.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        forceClose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        view.systemUiVisibility = oldSystemUiVisibility
    }
}
