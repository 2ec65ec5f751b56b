/*
 * Generic wrapper for list responses: rows holds the items of type T, alongside meta and context.
 * Because T is declared out, a DataList of a subtype can be used as a DataList of its supertype.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.Context
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class DataList<out T>(
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("context")
        val context: Context? = null,
        @SerializedName("rows")
        val rows: List<T>? = null
)
