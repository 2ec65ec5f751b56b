/*
 * Runs its callback at most once. The first run() call wins the atomic flag and later calls
 * return. The callback runs inline if asked or if no scheduler was given; otherwise it is
 * scheduled.
 */
package com.evdano.mobile.atolsmart.utils

import io.reactivex.Scheduler
import java.util.concurrent.atomic.AtomicBoolean

class Once(
        val scheduler: Scheduler? = null,
        val callback: () -> Unit
) {
    private val isExecuted = AtomicBoolean(false)

    fun run(executeDirectly: Boolean = false) {
        if (isExecuted.getAndSet(true)) {
            return
        }

        if (executeDirectly || scheduler == null) {
            callback.invoke()
        } else {
            scheduler.scheduleDirect {
                callback.invoke()
            }
        }
    }
}
