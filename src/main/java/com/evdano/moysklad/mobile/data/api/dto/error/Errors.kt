/*
 * Wraps a list of Error under the JSON key errors, and the list defaults to null.
 */
package com.evdano.moysklad.mobile.data.api.dto.error

import com.google.gson.annotations.SerializedName

data class Errors (
    @SerializedName("errors")
    val errorList: List<Error>? = null
)
