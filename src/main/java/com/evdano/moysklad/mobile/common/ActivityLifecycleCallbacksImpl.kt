/*
 * Counts started minus stopped activities to tell whether the app is in the foreground, also
 * treating a configuration change as foreground.
 */
package com.evdano.moysklad.mobile.common

import android.app.Activity
import android.os.Bundle

class ActivityLifecycleCallbacksImpl : SimpleActivityCallbacks, ApplicationForegroundableListener {
    private var activityReferences = 0
    private var isActivityChangingConfigurations = false

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        isActivityChangingConfigurations = activity.isChangingConfigurations
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        isActivityChangingConfigurations = false
    }

    override fun onActivityStarted(activity: Activity) {
        activityReferences++
    }

    override fun onActivityStopped(activity: Activity) {
        activityReferences--
    }

    /**
     * During rotation the count can briefly reach zero, but the flag saved from
     * isChangingConfigurations stays true until the next creation resets it.
     */
    override fun isForeground(): Boolean {
        return activityReferences != 0 || isActivityChangingConfigurations
    }
}
