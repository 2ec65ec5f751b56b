/*
 * Holds a point of sale's sync report, last check time and fiscal memory state, and judges from
 * the last check whether it is online now.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Sync state of a point of sale. lastCheckMoment is when the point of sale last reached the
 * server.
 */
class SyncState(
        val sync: SyncReport?,
        val lastCheckMoment: Date?,
        val fiscalMemory: FiscalMemoryState?
) : Serializable {

    companion object {
        /**
         * A point of sale checks in with the server every few minutes; one silent for longer than
         * this counts as offline.
         */
        private val ONLINE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Online when the last check is no older than ONLINE_TIMEOUT_MILLIS; never online without one.
     */
    fun isOnline(): Boolean {
        val lastCheck = lastCheckMoment ?: return false
        // Compares against the device clock at call time; e.g. a check 4 minutes ago is online,
        // and one 6 minutes ago is offline.
        return System.currentTimeMillis() - lastCheck.time <= ONLINE_TIMEOUT_MILLIS
    }
}
