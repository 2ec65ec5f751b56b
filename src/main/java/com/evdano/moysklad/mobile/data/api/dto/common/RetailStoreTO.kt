/*
 * Gson-mapped retail store entry that pairs its meta and name with nested environment and
 * sync-state objects; every property is nullable and defaults to null.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.environment.EnvironmentTO
import com.evdano.moysklad.mobile.data.api.dto.environment.SyncStateTO

data class RetailStoreTO (
        @SerializedName("meta")
        val meta: MetaTO? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("environment")
        val environment: EnvironmentTO? = null,
        @SerializedName("state")
        val state: SyncStateTO? = null
)
