/*
 * Builds the list of sale prices to send, keeping only prices that differ from the stored ones in
 * mOld. Each new price is matched to the old price with the same price type. Only entries that
 * differ from their match become objects carrying value, currency meta and price type.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewSalePriceTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import io.reactivex.functions.Function

class NewSalePricesToPricesTOMapper(private val mOld: List<NewPrice>?) : Function<RxWrapper<List<NewPrice>>, List<NewSalePriceTO>?> {
    override fun apply(prices: RxWrapper<List<NewPrice>>): List<NewSalePriceTO>? {
        // A wrapper holding null gives null, which keeps it apart from an input where nothing
        // changed; that case gives an empty list.
        if (prices.value == null) {
            return null
        }
        val newSalePriceTO = mutableListOf<NewSalePriceTO>()
        prices.value?.forEach { newPrice ->
            val old = mOld?.find { it.priceType == newPrice.priceType }
            var currencyId: Id? = null
            // With mOld null or no matching price type, old is null and the price is always sent.
            // For example, with old R=100, a new R=100 that compares equal is skipped, while a new
            // R=120 is sent.
            if (newPrice != old) {
                newPrice.priceType?.let { priceType ->
                    val salePriceTO = PriceTypeToNewPriceTypeTOMapper().apply(priceType)
                    salePriceTO?.let { newType ->
                        newPrice.currency?.let {
                            currencyId = it.id
                        }
                        val currency = CurrencyTO(meta = Id2MetaMapper().apply(currencyId))
                        // Every price that reaches this point must have a non-null value, or the
                        // !! throws.
                        newSalePriceTO.add(NewSalePriceTO(newPrice.value!!, currency, newType))
                    }
                }
            }
        }
        return newSalePriceTO
    }
}
