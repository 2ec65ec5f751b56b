/*
 * Scanner failure wrapping the AssortmentBundle found through a tracking code; no message is set.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle

data class NonMarkingAssortmentByTrackingCodeException(
    val bundle: AssortmentBundle
) : AssortmentScannerException()
