/*
 * Callback for the clicks that ThrottleOnClickListenerImpl lets through.
 */
package com.evdano.moysklad.mobile.common

import android.view.View

interface ThrottleOnClickListener {

    fun onThrottleClick(v: View?)

}
