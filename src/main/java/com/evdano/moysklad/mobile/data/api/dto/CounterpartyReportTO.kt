/*
 * Holds one counterparty report row as Gson reads it from JSON: each property is bound by its
 * SerializedName key, is nullable and starts as null, so a key missing from the response leaves
 * its property null.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCounterpartyTO
import java.math.BigDecimal

class CounterpartyReportTO {

    @SerializedName("averageReceipt")
    var averageReceipt: BigDecimal? = null

    @SerializedName("balance")
    var balance: BigDecimal? = null

    @SerializedName("counterparty")
    var counterparty: NewCounterpartyTO? = null

    /**
     * Counts are typed as BigDecimal like the sums, so callers that need an integer must convert
     * them.
     */
    @SerializedName("demandsCount")
    var demandsCount: BigDecimal? = null

    @SerializedName("demandsSum")
    var demandsSum: BigDecimal? = null

    @SerializedName("discountsSum")
    var discountsSum: BigDecimal? = null

    /**
     * Dates are kept as unparsed strings in whatever format the JSON carries.
     */
    @SerializedName("firstDemandDate")
    var firstDemandDate: String? = null

    @SerializedName("lastDemandDate")
    var lastDemandDate: String? = null

    @SerializedName("lastEventDate")
    var lastEventDate: String? = null

    @SerializedName("lastEventText")
    var lastEventText: String? = null

    @SerializedName("meta")
    var meta: MetaTO? = null

    @SerializedName("profit")
    var profit: BigDecimal? = null

    @SerializedName("returnsCount")
    var returnsCount: BigDecimal? = null

    @SerializedName("returnsSum")
    var returnsSum: BigDecimal? = null

    @SerializedName("updated")
    var updated: String? = null

}
