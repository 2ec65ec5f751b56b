/*
 * Converts one assortment item into a StockViewModel. Each amount is formatted as text and gets a
 * visibility flag that depends on the entity type and on whether the amount is above zero.
 * Availability is derived from stock, reserve and in-transit together. The mapper keeps no state
 * between calls, so one instance can be reused for every item, as StockListVMMapper does.
 */
package com.evdano.moysklad.mobile.view.stock.viewmodel

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment

import io.reactivex.functions.Function

import java.math.BigDecimal

class StockVMMapper : Function<IAssortment, StockViewModel> {

    override fun apply(assortment: IAssortment): StockViewModel {
        // A null name or folder becomes an empty string, and imageHref is the first image's miniature or
        // null when there are no images.
        return StockViewModel(
                title = generateTitleString(assortment),
                folder = assortment.folder ?: "",
                isQuantityVisible = isQuantityAvailable(assortment),
                quantity = format(assortment.quantity),
                availability = calculateAvailability(assortment),
                isStockVisible = isStockAvailable(assortment),
                stock = format(assortment.stock),
                isReserveVisible = isReserveAvailable(assortment),
                reserve = format(assortment.reserve),
                isInTransitVisible = isInTransitAvailable(assortment),
                inTransit = format(assortment.inTransit),
                name = assortment.name ?: "",
                imageHref = assortment.images?.getOrNull(0)?.miniatureHref
        )
    }

    /**
     * A null or empty code takes the else branch, where a null title becomes an empty string. A
     * non-empty code goes through a SpannableStringBuilder that puts a bold span from the start up
     * to the separator character.
     */
    private fun generateTitleString(assortment: IAssortment): String {
        return if (assortment.code?.isNotEmpty() == true) {
            val spannableStringBuilder = SpannableStringBuilder(assortment.generateTitleString())
            // bold the part of the title before the code separator
            spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    spannableStringBuilder.indexOf("\u2219"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableStringBuilder.toString()
        } else {
            assortment.generateTitleString() ?: ""
        }
    }

    /**
     * Reserved goods count against stock, and goods in transit are counted only when stock alone
     * is not enough. Stock 3, reserve 1 gives 2 > 0, so AVAILABLE. Stock 5, reserve 5, in transit
     * 2 gives 0 first, then 5 + 2 - 5 = 2 > 0, so AVAILABLE_TRANSIT. A result of zero or below in
     * both checks gives NOT_AVAILABLE.
     */
    private fun calculateAvailability(assortment: IAssortment): Availability = when {
        (assortment.stock - assortment.reserve) > BigDecimal.ZERO -> Availability.AVAILABLE
        (assortment.stock + assortment.inTransit - assortment.reserve) > BigDecimal.ZERO -> Availability.AVAILABLE_TRANSIT
        else -> Availability.NOT_AVAILABLE
    }

    /**
     * Services and bundles never show a quantity; every other entity type does.
     */
    private fun isQuantityAvailable(assortment: IAssortment): Boolean = with(assortment.id.type) {
        this != EntityType.SERVICE && this != EntityType.BUNDLE
    }

    /**
     * This check and the two below share one rule: the row is hidden for services, and it is
     * hidden when the amount is zero or negative. Bundles are not excluded here.
     */
    private fun isStockAvailable(assortment: IAssortment): Boolean = with(assortment.id.type) {
        this != EntityType.SERVICE && assortment.stock > BigDecimal.ZERO
    }

    private fun isReserveAvailable(assortment: IAssortment): Boolean = with(assortment.id.type) {
        this != EntityType.SERVICE && assortment.reserve > BigDecimal.ZERO
    }

    private fun isInTransitAvailable(assortment: IAssortment): Boolean = with(assortment.id.type) {
        this != EntityType.SERVICE && assortment.inTransit > BigDecimal.ZERO
    }
}
