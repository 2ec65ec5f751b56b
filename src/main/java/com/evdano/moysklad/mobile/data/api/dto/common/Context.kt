/*
 * Gson reads the context's employee key here, null when absent.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class Context(
        @SerializedName("employee")
        val employee: MetaEmployeeTO? = null
)
