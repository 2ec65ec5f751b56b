/*
 * Holds one document record decoded from JSON by Gson. Each JSON key maps to a nullable property
 * through @SerializedName, and every property defaults to null, so a key missing from the response
 * leaves its property null instead of stopping decoding. Nested objects are decoded into the
 * imported transfer types. Links to related documents arrive as lists of MetaObjectTO. Timestamps
 * such as moment, updated and incomingDate stay as raw strings and are not parsed here, so callers
 * must null-check and convert every field they read.
 */
package com.evdano.moysklad.mobile.data.api.dto.documents

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.ContractTO
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.OrganizationTO
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.ProjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.common.StoreTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.DocumentsTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO

/**
 * The class is open and shared is open, so subclasses can extend the class and override that one
 * property. Only id is a var, so it is the only value that can be reassigned after decoding. The
 * annotation strings, not the property names, fix the JSON keys: renaming a property leaves the
 * wire format unchanged, but editing a string does not. For example, "customerorder" fills
 * customerOrder, while invoicesout keeps the key's exact spelling. Because every parameter has a
 * default, Kotlin also emits a no-argument constructor on the JVM. payedSum and version hold Int,
 * while the other sums hold Long.
 */
open class DocumentSTO (

    @SerializedName("shared") open val shared: Boolean? = null,
    @SerializedName("externalCode") val externalCode: String? = null,
    @SerializedName("documents") val documents: DocumentsTO? = null,
    @SerializedName("moment") val moment: String? = null,
    @SerializedName("organizationAccount") val organizationAccount: AccountTO? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("owner") val owner: EmployeeTO? = null,
    @SerializedName("group") val group: GroupTO? = null,
    @SerializedName("agentAccount") val agentAccount: AccountTO? = null,
    @SerializedName("agent") val agent: CounterpartyTO? = null,
    @SerializedName("applicable") val applicable: Boolean? = null,
    @SerializedName("positions") val positions: List<PositionTO>? = null,
    @SerializedName("store") val store: StoreTO? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("rate") val rate: RateTO? = null,
    @SerializedName("meta") val meta: MetaTO? = null,
    @SerializedName("organization") val organization: OrganizationTO? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("payedSum") val payedSum: Int? = null,
    @SerializedName("vatEnabled") val vatEnabled: Boolean? = null,
    @SerializedName("project") val project: ProjectTO? = null,
    @SerializedName("sum") val sum: Long? = null,
    @SerializedName("vatSum") val vatSum: Long? = null,
    @SerializedName("syncId") val syncId: String? = null,
    @SerializedName("transportFacilityNumber") val transportFacilityNumber: String? = null,
    @SerializedName("state") val state: StateTO? = null,
    @SerializedName("consignee") val consignee: CounterpartyTO? = null,
    @SerializedName("shippingInstructions") val shippingInstructions: String? = null,
    @SerializedName("transportFacility") val transportFacility: String? = null,
    @SerializedName("overhead") val overhead: OverheadTO? = null,
    @SerializedName("contract") val contract: ContractTO? = null,
    @SerializedName("carrier") val carrier: CounterpartyTO? = null,
    @SerializedName("cargoName") val cargoName: String? = null,
    @SerializedName("vatIncluded") val vatIncluded: Boolean? = null,
    @SerializedName("goodPackQuantity") val goodPackQuantity: Long? = null,
    @SerializedName("customerorder") val customerOrder: MetaObjectTO? = null,
    @SerializedName("returns") val returns: List<MetaObjectTO>? = null,
    @SerializedName("payments") val payments: List<MetaObjectTO>? = null,
    @SerializedName("invoicesout") val invoicesout: List<MetaObjectTO>? = null,
    @SerializedName("reservedSum") val reservedSum: Long? = null,
    @SerializedName("shippedSum") val shippedSum: Long? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("invoicedSum") val invoicedSum: Long? = null,
    @SerializedName("attributes") val attributes: List<AttributesItemTO>? = null,
    @SerializedName("deliveryPlannedMoment") val deliveryPlannedMoment: String? = null,
    @SerializedName("purchaseorders") val purchaseOrders: List<MetaObjectTO>? = null,
    @SerializedName("demands") val demands: List<MetaObjectTO>? = null,
    @SerializedName("paymentPlannedMoment") val paymentPlannedMoment: String? = null,
    @SerializedName("incomingNumber") val incomingNumber: String? = null,
    @SerializedName("incomingDate") val incomingDate: String? = null,
    @SerializedName("operations") val operations: List<MetaObjectTO>? = null,
    @SerializedName("supplies") val supplies: List<MetaObjectTO>? = null,
    @SerializedName("version") val version: Int? = null
)
