/*
 * Describes one component entry, which pairs an assortment item with a BigDecimal quantity and
 * carries account, id and meta references, each bound to its JSON key by @SerializedName.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.math.BigDecimal

/**
 * Every property has a default, so an instance can be built with no arguments, and quantity then
 * starts at BigDecimal.ZERO rather than null.
 */
@Deprecated(message = "Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
data class ComponentTO (

        @SerializedName("accountId")
        val accountId: String? = null,

        @SerializedName("quantity")
        val quantity: BigDecimal = BigDecimal.ZERO,

        @SerializedName("assortment")
        val assortment: AssortmentTO? = null,

        @SerializedName("meta")
        val meta: MetaTO? = null,

        @SerializedName("id")
        val id: String? = null
)
