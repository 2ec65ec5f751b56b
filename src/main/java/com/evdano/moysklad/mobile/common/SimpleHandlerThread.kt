/*
 * A HandlerThread that starts on construction; execute posts each Runnable to its looper.
 */
package com.evdano.moysklad.mobile.common

import android.os.Handler
import android.os.HandlerThread

class SimpleHandlerThread(name: String) : HandlerThread(name) {

    init {
        start()
    }

    fun execute( r: Runnable) {
        Handler(looper).post(r)
    }

}
