/*
 * Builds a new, unsaved document position from an assortment item and a quantity, choosing where
 * the price comes from by document type. The mapper is configured once with the document type,
 * reserve and transit flags, document currency and preferred price type, and then apply is called
 * for each item. Sale-side documents go through chooseNewPrice, purchase-side and enter documents
 * through provideBuyPrice, and move, inventory and loss documents take the first sale price. Every
 * price is converted into the document currency, and a missing currency or price yields zero.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice

import io.reactivex.functions.BiFunction

import java.math.BigDecimal
import java.util.UUID

/**
 * Implements RxJava's BiFunction, so an instance can be passed directly to operators that combine
 * an assortment with a count. docCurrency defaults to the current user's company currency, read
 * once when the mapper is constructed. When docCurrency is null, every price becomes zero.
 */
class PositionFromAssortmentMapper @JvmOverloads constructor(
    private val entityType: EntityType,
    private val isReserved: Boolean = false,     // for customer orders
    private val isInTransit: Boolean = false,    // for purchase orders
    private val docCurrency: Currency? = CurrentUser.settings?.companyCurrency,
    private val priceType: String? = null
) : BiFunction<Assortment, BigDecimal, GenericPosition> {

    @Throws(Exception::class)
    override fun apply(assortment: Assortment, count: BigDecimal): GenericPosition {
        val salePrices = assortment.salePrices
        val newSalePrices = assortment.newSalePrices
        // Any fractional part of the VAT is dropped by toInt, so 18.5 becomes 18.
        val vatRate = assortment.vat.toInt()
        return when (entityType) {
            // The fifth argument carries the reserve flag as 1 or 0, and only customer orders set
            // it.
            EntityType.CUSTOMER_ORDER -> GenericPosition(Id(EntityType.POSITION_CUSTOMER_ORDER, "", UUID.randomUUID()),
                chooseNewPrice(newSalePrices),
                BigDecimal.ZERO,
                count,
                if (isReserved) BigDecimal.ONE else BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            // Same layout as above, but the sixth argument carries the in-transit flag and the
            // price is the buy price rather than a sale price.
            EntityType.PURCHASE_ORDER -> GenericPosition(Id(EntityType.POSITION_PURCHASE_ORDER, "", UUID.randomUUID()),
                provideBuyPrice(assortment),
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                if (isInTransit) BigDecimal.ONE else BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.DEMAND -> GenericPosition(Id(EntityType.POSITION_DEMAND, "", UUID.randomUUID()),
                chooseNewPrice(newSalePrices),
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.SUPPLY -> GenericPosition(Id(EntityType.POSITION_SUPPLY, "", UUID.randomUUID()),
                provideBuyPrice(assortment),
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.INVOICE_IN -> GenericPosition(Id(EntityType.INVOICE_IN, "", UUID.randomUUID()),
                provideBuyPrice(assortment),
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.INVOICE_OUT -> GenericPosition(Id(EntityType.INVOICE_OUT, "", UUID.randomUUID()),
                chooseNewPrice(newSalePrices),
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            // Move, inventory and loss ignore priceType and always take the first sale price in
            // the document currency. They use zero when there is no price, no currency or no
            // conversion result.
            EntityType.MOVE -> GenericPosition(Id(EntityType.POSITION_MOVE, "", UUID.randomUUID()),
                docCurrency?.let {
                    newSalePrices?.firstOrNull()?.convertToCurrency(it)?.value
                } ?: BigDecimal.ZERO,
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.INVENTORY -> GenericPosition(Id(EntityType.POSITION_INVENTORY, "", UUID.randomUUID()),
                docCurrency?.let {
                    newSalePrices?.firstOrNull()?.convertToCurrency(it)?.value
                } ?: BigDecimal.ZERO,
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.LOSS -> GenericPosition(Id(EntityType.POSITION_LOSS, "", UUID.randomUUID()),
                docCurrency?.let {
                    newSalePrices?.firstOrNull()?.convertToCurrency(it)?.value
                } ?: BigDecimal.ZERO,
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.ENTER -> GenericPosition(Id(EntityType.POSITION_ENTER, "", UUID.randomUUID()),
                provideBuyPrice(assortment),
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)
            EntityType.SALES_RETURN -> GenericPosition(Id(EntityType.POSITION_SALES_RETURN, "", UUID.randomUUID()),
                chooseNewPrice(newSalePrices),
                BigDecimal.ZERO,
                count,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                vatRate,
                assortment,
                true)

            else -> throw Exception("Unsupported Entity Type")
        }
    }

    // Prefers the price of the configured price type, falling back to the first price
    private fun chooseNewPrice(prices: List<NewPrice>?): BigDecimal {
        // Example: with prices [Retail, Wholesale] and priceType "Wholesale", Wholesale is picked.
        // With "Promo", null or "", the lookup falls back to Retail. A null docCurrency skips the
        // lookup entirely.
        val price = docCurrency?.let { currency ->
            (priceType?.takeIf { it.isNotEmpty() }?.let { _ ->
                prices?.find { price -> price.priceType?.name == priceType }
            } ?: prices?.firstOrNull())?.convertToCurrency(currency)
        }?.value

        // A null or empty list, or a conversion that returns null, also ends here as zero.
        return price ?: BigDecimal.ZERO
    }

    /**
     * Uses the assortment's own buy price. The result is zero when that price, its conversion or
     * the document currency is missing.
     */
    private fun provideBuyPrice(assortment: Assortment): BigDecimal = docCurrency?.let { currency ->
        assortment.provideBuyPrice()?.convertToCurrency(currency)
    }?.value ?: BigDecimal.ZERO
}
