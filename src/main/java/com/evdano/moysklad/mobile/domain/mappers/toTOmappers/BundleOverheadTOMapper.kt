/*
 * Converts a domain bundle overhead into its transfer object, copying the value and building a
 * CurrencyTO whose meta comes from Id2MetaMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.BundleOverheadTO
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.assortment.BundleOverhead

class BundleOverheadTOMapper : UniFunction<BundleOverhead?, BundleOverheadTO?> {
    override fun apply(over: BundleOverhead?): BundleOverheadTO? {
        // A null overhead yields null and skips the currency lookup.
        if (over == null) return null

        // Falls back to the company currency when the overhead has none
        val to = if (over.currency != null) {
            CurrencyTO(meta = Id2MetaMapper().apply(over.currency?.id))
        } else {
            // If settings or companyCurrency is null here, Id2MetaMapper receives a null id.
            CurrencyTO(meta = Id2MetaMapper().apply(CurrentUser.settings?.companyCurrency?.id))
        }
        return BundleOverheadTO(
                currency = to,
                value = over.value
        )
    }
}
