/*
 * Turns a network overhead into a domain Overhead, or returns null when the distribution is absent
 * or matches no overhead type.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO
import com.evdano.moysklad.mobile.domain.model.documents.Overhead

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject

class NewOverheadMapper @Inject constructor() {

    fun fromNetwork(overheadTO: OverheadTO): Overhead? {
        val distribution = overheadTO.distribution ?: return null
        val part = Overhead.OverheadType.getOverhead(distribution) ?: return null
        // For example, 12345.5 becomes 123.46: it is divided by 100, kept to two decimals and
        // rounded half up, while a missing sum becomes zero.
        val sum = overheadTO.sum?.divide(BigDecimal(100), 2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
        return Overhead(sum, part)
    }
}
