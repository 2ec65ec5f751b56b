/*
 * Builds the sign character and the " ∙ sign amount" suffix that the mapper appends to a row's
 * quantity text.
 */
@file:JvmName("ReviseItemVMMapperKt")

package com.evdano.moysklad.mobile.view.revise.reviselist.mapper

import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus

import java.math.BigDecimal

private const val PLUS_SYMBOL = "+"
private const val MINUS_SYMBOL = "-"

/**
 * SURPLUS and SHORTAGE get a fixed sign whatever diff is. For DISCREPANCY the sign follows diff
 * and is empty at zero. COMPLETE gets no sign.
 */
fun ReviseStatus.toSignumText(diff: BigDecimal): String {
    return when (this) {
        ReviseStatus.COMPLETE -> ""
        ReviseStatus.SURPLUS -> PLUS_SYMBOL
        ReviseStatus.SHORTAGE -> MINUS_SYMBOL
        ReviseStatus.DISCREPANCY -> {
            return when {
                diff > BigDecimal.ZERO -> PLUS_SYMBOL
                diff < BigDecimal.ZERO -> MINUS_SYMBOL
                else -> ""
            }
        }
    }
}

fun ReviseStatus.toDiffExtraText(diffQuantity: BigDecimal, reviseDiff: BigDecimal): String {
    // compareTo treats 0.00 as zero, which equals would not, since equals also compares scale.
    if (diffQuantity.compareTo(BigDecimal.ZERO) == 0) return ""
    val signum = toSignumText(reviseDiff)
    return when (this) {
        ReviseStatus.SHORTAGE -> " \u2219 $signum ${format(diffQuantity.abs())}"
        ReviseStatus.SURPLUS -> " \u2219 $signum ${format(diffQuantity.abs())}"
        // COMPLETE falls to the empty branch even with a nonzero difference. The amount is always
        // printed unsigned, and the sign comes from reviseDiff.
        ReviseStatus.DISCREPANCY -> " \u2219 $signum ${format(diffQuantity.abs())}"
        else -> ""
    }
}
