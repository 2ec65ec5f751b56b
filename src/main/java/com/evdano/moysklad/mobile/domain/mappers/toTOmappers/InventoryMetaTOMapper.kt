/*
 * Wraps the meta from Id2MetaMapper in a DeleletedMetaTO; a null Id still returns a wrapper, with
 * a null meta inside.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.DeleletedMetaTO
import com.evdano.moysklad.mobile.domain.model.common.Id

class InventoryMetaTOMapper: UniFunction<Id?, DeleletedMetaTO> {
    override fun apply(t: Id?): DeleletedMetaTO {
        val metaTO = Id2MetaMapper().apply(t)
        return DeleletedMetaTO(metaTO)
    }
}
