/*
 * Builds a domain PriceType from its network form, mapping the meta block and copying the name.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPriceTypeTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.newremap.PriceType
import io.reactivex.functions.Function

class PriceTypeMapper : Function<NewPriceTypeTO, PriceType> {
    /**
     * A new NewMetaMapper is made on each call.
     */
    override fun apply(t: NewPriceTypeTO): PriceType = PriceType(NewMetaMapper().fromNetwork(t.meta), t.name)
}
