/*
 * Converts domain prices to NewPrice, keeping only those whose type name matches a price type in
 * the current user's settings.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.common.Price
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import io.reactivex.functions.Function

class PriceListToNewPriceListMapper : Function<List<Price>, List<NewPrice>> {
    override fun apply(t: List<Price>): List<NewPrice> {
        val priceTypes = CurrentUser.settings?.priceTypes
        // Unmatched types and null values are dropped, and null settings drop every price. A
        // duplicated type name resolves to its first entry.
        return t.mapNotNull { price -> priceTypes?.find { it.name == price.priceType }?.let { type -> price.value?.let { value -> NewPrice(value, type, price.currency) } } }
    }
}
