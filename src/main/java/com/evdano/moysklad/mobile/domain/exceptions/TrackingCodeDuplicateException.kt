/*
 * Scanner failure pairing a repeated PartialTrackingCode with an assortment; data class equality
 * compares both, and the message is null.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode

data class TrackingCodeDuplicateException(
    val trackingCode: PartialTrackingCode,
    val assortment: Assortment
) : AssortmentScannerException()
