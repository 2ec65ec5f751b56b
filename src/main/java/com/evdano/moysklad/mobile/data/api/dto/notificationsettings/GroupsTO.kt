package com.evdano.moysklad.mobile.data.api.dto.notificationsettings

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the groups object into one settings entry per notification category; scripts has no
 * annotation, so its JSON key is the property name itself.
 */
data class GroupsTO(
    @SerializedName("customer_order") val customerOrder: CustomerOrderTO,
    @SerializedName("data_exchange") val dataExchange: DataExchangeTO,
    @SerializedName("invoice") val invoice: InvoiceTO,
    @SerializedName("retail") val retail: RetailTO,
    @SerializedName("stock") val stock: StockTO,
    @SerializedName("task") val task: TaskTO,
    val scripts: ScriptsTO
)
