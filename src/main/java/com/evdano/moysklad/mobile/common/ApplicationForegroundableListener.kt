/*
 * Joins activity lifecycle callbacks with a foreground query in one registrable type.
 */
package com.evdano.moysklad.mobile.common

import android.app.Application

interface ApplicationForegroundableListener: Application.ActivityLifecycleCallbacks, Foregroundable
