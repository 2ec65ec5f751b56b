/*
 * Converts a price type into the API price type. Meta is built from its id by Id2MetaMapper, whose
 * result must be non-null here because of the !!; the id is sent as the msId string and the name
 * is copied.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPriceTypeTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.newremap.PriceType
import io.reactivex.functions.Function

class PriceTypeToNewPriceTypeTOMapper : Function<PriceType, NewPriceTypeTO> {
    override fun apply(t: PriceType): NewPriceTypeTO {
        return NewPriceTypeTO(
                meta = t.id.let {
                    Id2MetaMapper().apply(it)
                }!!,
                id = t.id.msId.toString(),
                name = t.name,
                externalCode = ""
        )

    }
}
