/*
 * Turns a domain Id into a MetaTO holding the string form of its type and its href; a null Id
 * gives null, and callers pass that on as a null meta.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.domain.model.common.Id

class Id2MetaMapper : UniFunction<Id?, MetaTO?> {
    override fun apply(id: Id?): MetaTO? {
        if (id == null) return null
        return MetaTO(
            type = id.type.toString(),
            href = id.href
        )
    }
}
