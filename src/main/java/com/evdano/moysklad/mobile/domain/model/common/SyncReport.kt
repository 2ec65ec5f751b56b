package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable
import java.util.Date

/**
 * The result of the last sync attempt of a point of sale.
 */
class SyncReport(
        val message: String?,
        val lastAttemptMoment: Date?
) : Serializable
