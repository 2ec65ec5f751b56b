/*
 * Maps the JSON keys name and entity to nullable strings that default to null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class LastOperationNamesItemTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("entity") val entity: String? = null
)
