/*
 * Serializable pair of scanner mode and the assortment's set of gtin strings.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

import java.io.Serializable

data class TrackingScannerBundle(
    val scannerActionType: TrackingScannerActionType,
    val assortmentGtin: Set<String>
) : Serializable
