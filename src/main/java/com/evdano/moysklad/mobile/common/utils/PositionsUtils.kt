/*
 * Computes a position's per-unit price after its percentage discount: price 200 with discount 15
 * gives 200 × 0.85 = 170.
 */
@file:JvmName("PositionsUtils")

package com.evdano.moysklad.mobile.common.utils

import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import java.math.BigDecimal

fun getActualPricePerUnit(p: GenericPosition): BigDecimal =
    p.price.multiply(BigDecimal.ONE.subtract(p.discount.divide(BigDecimal.valueOf(100))))
