/*
 * Carries the inventory-specific extras of a position as an immutable data class: the correction
 * amount, the calculated quantity and the correction sum.
 */
package com.evdano.moysklad.mobile.domain.model.documents.positions

import java.math.BigDecimal

data class InventoryPositionExtras(val correctionAmount: BigDecimal,
                                   val calculatedQuantity: BigDecimal,
                                   val correctionSum: BigDecimal) : PositionExtras()
