/*
 * Wrapper for an attribute list: AttributesItemTO rows plus the list's meta. EntityMetadataTO
 * reads it from its attributes key.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class EntityAttributes(
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("rows")
        val rows: List<AttributesItemTO>? = null
)
