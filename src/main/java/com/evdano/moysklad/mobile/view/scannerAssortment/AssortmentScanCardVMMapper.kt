/*
 * Turns a scanned assortment item into the card model shown by the scanner: the first image's
 * miniature, the name or a generated title, and a price string. Which price is shown depends on
 * the document type given to the constructor. Sale-type documents take a sale price chosen by
 * price type name, purchase-type documents take the buy price, and anything unmatched falls back
 * to a zero price. When a currency is known, from the constructor or the current user's default,
 * the chosen price is converted to it before it is formatted.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment

import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.assortment.Service
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import com.evdano.moysklad.mobile.view.scannerAssortment.viewmodel.AssortmentScanCardVM
import io.reactivex.functions.Function
import java.math.BigDecimal

class AssortmentScanCardVMMapper(
        private val entityType: EntityType?,
        private val priceType: String?,
        private val currency: Currency?
) : Function<IAssortment, AssortmentScanCardVM> {
    /**
     * Document types that show a sale price. A null or unlisted entityType matches neither this
     * set nor buyPriceDocs, so it ends at the default price.
     */
    private val salePriceDocs = setOf(EntityType.CUSTOMER_ORDER, EntityType.DEMAND, EntityType.INVOICE_OUT, EntityType.PAYMENT_IN, EntityType.CASH_IN,
            EntityType.MOVE, EntityType.LOSS, EntityType.SALES_RETURN)
    private val buyPriceDocs = setOf(EntityType.INVOICE_IN, EntityType.PAYMENT_OUT, EntityType.CASH_OUT,
        EntityType.PURCHASE_ORDER, EntityType.SUPPLY, EntityType.INVENTORY, EntityType.ENTER)
    /**
     * Zero price in the constructor currency, which may be null. It is the fallback whenever no
     * price is found or a price's string is null.
     */
    private val defaultPrice = NewPrice(BigDecimal.ZERO, null, currency)

    override fun apply(assortment: IAssortment): AssortmentScanCardVM = with(assortment) {
        val image = this.images?.getOrNull(0)?.miniatureHref
        val name = this.name ?: assortment.generateTitleString()
        val price = providePriceValueString(assortment)
        return@with AssortmentScanCardVM(name, price, image)
    }

    private fun providePriceValueString(assortment: IAssortment) : String? {
        // The constructor currency wins, and the user default is used only when it is null. If
        // both are null, the price is formatted without conversion.
        val currency = currency ?: CurrentUser.getDefaultCurrency()

        return currency?.let {
            getPriceStringWithCurrencyConvertion(assortment, it)
        } ?: getPriceString(assortment)
    }

    private fun getPriceStringWithCurrencyConvertion(assortment: IAssortment, currency: Currency): String? = with(assortment) {
        // With no sale price list the default zero is shown. Because both callers check
        // newSalePrices first, the buy-price branch below is also reached only when that list is
        // non-null.
        if (newSalePrices != null) {
            val priceForType = getPriceForType(assortment, entityType, priceType)
            priceForType.convertToCurrency(currency).valueString?.let {
                return@with it
            }
        }
        return@with defaultPrice.convertToCurrency(currency).valueString
    }

    private fun getPriceString(assortment: IAssortment) : String? = with(assortment) {
        if (newSalePrices != null) {
            val priceForType = getPriceForType(assortment, entityType, priceType)
            priceForType.valueString?.let {
                return@with it
            }
        }
        return@with defaultPrice.valueString
    }

    private fun getPriceForType(assortment: IAssortment, documentEntityType: EntityType?, priceType: String?): NewPrice = with(assortment) {
        val price = if (this is Product || this is Service || this is Variant) {
            when (documentEntityType) {
                in salePriceDocs -> choosePrice(newSalePrices, priceType)
                in buyPriceDocs -> {
                    // A missing buy price becomes zero with a null currency, not defaultPrice.
                    val buyPrice = assortment.provideBuyPrice()
                    NewPrice(buyPrice?.value ?: BigDecimal.ZERO, null, buyPrice?.currency)
                }
                else -> null
            }
        } else if (this is Bundle) {
            when (documentEntityType) {
                in salePriceDocs -> choosePrice(newSalePrices, priceType)
                else -> defaultPrice
            }
        } else {
            null
        }
        return@with price ?: defaultPrice
    }

    /**
     * Example: for prices [Retail, Wholesale], priceType "Wholesale" gives the second entry, "Opt"
     * gives a zero price with a null currency, and null or "" gives Retail, the first entry.
     */
    private fun choosePrice(prices: List<NewPrice>?, priceType: String?): NewPrice {
        if (prices != null && prices.isNotEmpty()) {
            if (priceType != null && priceType != "") {
                return prices.firstOrNull { it.priceType?.name == priceType } ?: NewPrice(BigDecimal.ZERO, null, null)
            } else {
                return prices[0]
            }
        } else {
            return NewPrice(BigDecimal.ZERO, null, null)
        }
    }
}
