/*
 * Gson-mapped wrapper holding only a "meta" object; a missing key leaves meta null.
 */
package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class DocumentsTO(
        @SerializedName("meta")
        val meta: MetaTO? = null
)
