/*
 * Groups a meta reference with its per-store stock entries; a null list means the key was absent,
 * not that there are zero stores.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class StockByStoreRowTO(
        @SerializedName("meta")
        val meta: MetaTO? = null,

        @SerializedName("stockByStore")
        val stockByStore: List<StockByStoreItemTO>? = null
)
