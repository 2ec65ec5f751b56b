/*
 * Gives every ActivityLifecycleCallbacks method an empty default body, so an implementer overrides
 * only the lifecycle events it needs.
 */
package com.evdano.moysklad.mobile.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Events that are not overridden are silently ignored once the implementer is registered.
 */
interface SimpleActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}
}
