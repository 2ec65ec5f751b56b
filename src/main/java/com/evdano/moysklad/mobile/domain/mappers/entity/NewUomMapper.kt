/*
 * Maps a network UomTO to a domain Uom, converting meta through the meta mapper and copying name,
 * description and code as given.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Uom

import javax.inject.Inject

class NewUomMapper @Inject constructor(val metaMapper: NewMetaMapper) {

    fun fromNetwork(uomTo: UomTO): Uom {
        // A null meta throws NullPointerException.
        return Uom(
                metaMapper.fromNetwork(uomTo.meta!!),
                uomTo.name,
                uomTo.description,
                uomTo.code
        )
    }
}
