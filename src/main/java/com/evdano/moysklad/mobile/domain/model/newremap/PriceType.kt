/*
 * Serializable price type that pairs an Id with a mutable name. The factory builds one with a
 * freshly generated PRICE_TYPE id, and the data class equality covers both fields.
 */
package com.evdano.moysklad.mobile.domain.model.newremap

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import java.io.Serializable

data class PriceType(
    val id: Id,
    var name: String
) : Serializable {
    companion object {
        fun providePriceTypeWithoutId(priceName: String): PriceType {
            return PriceType(Id.IdHelper.generateId(EntityType.PRICE_TYPE), priceName)
        }
    }
}
