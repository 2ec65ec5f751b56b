/*
 * Holds an assortment of any type with a changeable quantity and a mutable list of tracking codes.
 */
package com.evdano.moysklad.mobile.domain.model.scanner

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

import java.math.BigDecimal

data class AddedAssortment<T> @JvmOverloads constructor(
    val assortment: T,
    var quantity: BigDecimal,
    val trackingCodes: MutableList<TrackingCode> = mutableListOf()
)
