/*
 * A tracking-code error that keeps both the TrackingCode and the gtin string for whoever catches
 * it.
 */
package com.evdano.moysklad.mobile.common.exception

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

class GtinNotFoundException(val trackingCode: TrackingCode, val gtin: String): TrackingCodesInteractorException()
