/*
 * Holds a counterparty's name, company type and legal identifiers as Gson reads them from JSON,
 * with one nullable string per key.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Unlike ContractTO, no property has a default, so Kotlin callers must pass all nine.
 */
data class CounterpartyPropertyTO(
        @SerializedName("name") val name: String?,
        @SerializedName("companyType") val companyType: String?,
        @SerializedName("legalTitle") val legalTitle: String?,
        @SerializedName("legalAddress") val legalAddress: String?,
        @SerializedName("inn") val inn: String?,
        @SerializedName("okpo") val okpo: String?,
        @SerializedName("ogrnip") val ogrnip: String?,
        @SerializedName("ogrn") val ogrn: String?,
        @SerializedName("kpp") val kpp: String?
)
