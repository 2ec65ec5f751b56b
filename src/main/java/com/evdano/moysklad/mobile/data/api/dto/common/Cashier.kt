/*
 * Gson fills a cashier from the JSON keys named in @SerializedName; every field defaults to null,
 * so missing keys read as null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName

data class Cashier(
        @SerializedName("accountId")
        val accountId: String? = null,
        @SerializedName("retailStore")
        val retailStore: RetailStoreTO? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("employee")
        val employee: EmployeeTO? = null
)
