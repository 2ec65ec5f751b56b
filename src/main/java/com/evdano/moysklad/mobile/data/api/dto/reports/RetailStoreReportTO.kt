/*
 * Holds one row of the cash-register balance report; @SerializedName binds each property to its
 * JSON key, so renaming a Kotlin property keeps the mapping.
 */
package com.evdano.moysklad.mobile.data.api.dto.reports

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.RetailStoreTO
import com.evdano.moysklad.mobile.data.api.dto.environment.EnvironmentTO
import com.evdano.moysklad.mobile.data.api.dto.environment.SyncStateTO
import com.evdano.moysklad.mobile.data.api.dto.statistics.RetailShiftTO

import java.math.BigDecimal

/**
 * DTO отчета "Остатки на кассах".
 */
class RetailStoreReportTO {

    /**
     * Each field starts as null and stays null when its key is absent, so callers must null-check
     * every one.
     */
    @SerializedName("environment")
    var environment: EnvironmentTO? = null

    @SerializedName("proceed")
    var proceed: BigDecimal? = null

    @SerializedName("balance")
    var balance: BigDecimal? = null

    @SerializedName("retailshift")
    var retailshift: RetailShiftTO? = null

    @SerializedName("state")
    var state: SyncStateTO? = null

    @SerializedName("retailstore")
    var retailstore: RetailStoreTO? = null
}
