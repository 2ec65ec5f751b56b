/*
 * Pairs a meta reference with the customer order positions parsed from JSON; either one is null
 * when its key is missing.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class StockByOperationItemTO(
        @SerializedName("meta")
        val meta: MetaTO? = null,

        @SerializedName("positions")
        val positions: List<CustomerOrderPositionsItemTO>? = null
)
