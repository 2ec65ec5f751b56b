/*
 * Scanner failure carrying one PartialTrackingCode; data class equality compares that code.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode

data class GtinFormatException(
    val trackingCode: PartialTrackingCode
) : AssortmentScannerException()
