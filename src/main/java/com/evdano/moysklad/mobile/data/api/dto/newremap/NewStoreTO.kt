/*
 * Describes one store as it is read from JSON, with each property bound to its key by
 * @SerializedName. The parent property has this same type, so a store's ancestors arrive as a
 * nested chain of objects.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Address

/**
 * Nullable types mark keys that may be absent or null. addressFull is read straight into the
 * domain Address model, while address stays a plain string. The attributes list may itself be null
 * and may also hold null entries.
 */
data class NewStoreTO(

    @SerializedName("owner")
    val owner: NewEmployeeTO?,
    @SerializedName("pathName")
    val pathName: String,
    @SerializedName("shared")
    val shared: Boolean,
    @SerializedName("parent")
    val parent: NewStoreTO?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("addressFull")
    val addressFull: Address?,
    @SerializedName("externalCode")
    val externalCode: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("archived")
    val archived: Boolean,
    @SerializedName("meta")
    val meta: MetaTO,
    @SerializedName("name")
    val name: String,
    @SerializedName("attributes")
    val attributes: List<AttributesItemTO?>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("updated")
    val updated: String,
    @SerializedName("group")
    val group: GroupTO?

)
