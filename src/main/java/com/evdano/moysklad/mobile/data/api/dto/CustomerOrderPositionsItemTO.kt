/*
 * Gson-mapped customer order position: cost, quantity, reserve, stock and in-transit amounts, plus
 * a meta reference and a name. The numeric fields are Int, so their JSON values must be whole
 * numbers that fit in an Int. Keys missing from a response stay null.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class CustomerOrderPositionsItemTO(
        @SerializedName("cost")
    val cost: Int? = null,
        @SerializedName("quantity")
    val quantity: Int? = null,
        @SerializedName("meta")
    val meta: MetaTO? = null,
        @SerializedName("name")
    val name: String? = null,
        @SerializedName("reserve")
    val reserve: Int? = null,
        @SerializedName("stock")
    val stock: Int? = null,
        @SerializedName("inTransit")
    val inTransit: Int? = null
)
