/*
 * Models an operation read from JSON by Gson, with nested objects mapped to their own transfer
 * types. Every field is a mutable nullable property, so keys missing from the payload stay null
 * instead of failing.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import java.math.BigDecimal

/**
 * Deprecated, so any Kotlin use of this class draws a compiler warning.
 */
@Deprecated("not used")
class OperationTO {
    @SerializedName("agent")
    var agent: CounterpartyTO? = null
    @SerializedName("applicable")
    var applicable: Boolean? = null
    @SerializedName("group")
    var group: GroupTO? = null
    @SerializedName("id")
    var id: String? = null
    @SerializedName("meta")
    var meta: MetaTO? = null
    @SerializedName("moment")
    var moment: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("organization")
    var organization: OrganizationTO? = null
    /**
     * Both sums use BigDecimal, so Gson keeps JSON numbers exact without floating-point rounding.
     */
    @SerializedName("payedSum")
    var payedSum: BigDecimal? = null
    @SerializedName("rate")
    var rate: RateTO? = null
    @SerializedName("state")
    var state: StateTO? = null
    @SerializedName("sum")
    var sum: BigDecimal? = null
}
