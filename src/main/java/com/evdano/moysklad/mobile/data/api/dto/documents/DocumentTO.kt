/*
 * Holds one document as Gson reads it from or writes it to the API, with a single flat set of
 * nullable fields covering many kinds of document: orders, shipments, supplies, payments,
 * invoices, transfers, write-offs, returns and more. A given document fills only the fields its
 * kind has, and the rest stay at their defaults. The type refers to itself through operations, so
 * linked documents nest as full DocumentTO objects rather than as bare links. Callers read the
 * values after parsing, and nothing here checks that a field fits the kind of document.
 */
package com.evdano.moysklad.mobile.data.api.dto.documents

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.ContractTO
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.DataList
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
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.ExpenseItemTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import java.math.BigDecimal

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * Gson can use it so that the defaults take effect. For example, a JSON object with no "sum" key
 * yields sum = BigDecimal.ZERO, and one with no "vatEnabled" key yields false. An explicit JSON
 * null still leaves null, which is why these stay nullable. The class is open, and shared is an
 * open val that subclasses can override. Only id is a var, so it is the only field that can change
 * after parsing. The key "invoicesOut" binds to the property invoicesout. Unannotated fields such
 * as demand, cashSum and losses take their JSON names from the Gson naming policy.
 */
@Deprecated("use NewerDocumentTO")
open class DocumentTO(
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
        @SerializedName("positions") val positions: DataList<PositionTO>? = null,
        @SerializedName("store") val store: StoreTO? = null,
        @SerializedName("sourceStore") val sourceStore: StoreTO? = null,
        @SerializedName("targetStore") val targetStore: StoreTO? = null,
        @SerializedName("accountId") val accountId: String? = null,
        @SerializedName("rate") val rate: RateTO? = null,
        @SerializedName("meta") val meta: MetaTO? = null,
        @SerializedName("organization") val organization: OrganizationTO? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("updated") val updated: String? = null,
        @SerializedName("vatEnabled") val vatEnabled: Boolean? = false,
        @SerializedName("project") val project: ProjectTO? = null,
        @SerializedName("sum") val sum: BigDecimal? = BigDecimal.ZERO,
        @SerializedName("vatSum") val vatSum: BigDecimal? = null,
        @SerializedName("syncId") val syncId: String? = null,
        @SerializedName("transportFacilityNumber") val transportFacilityNumber: String? = null,
        @SerializedName("state") val state: StateTO? = null,
        @SerializedName("consignee") val consignee: CounterpartyTO? = null,
        @SerializedName("shippingInstructions") val shippingInstructions: String? = null,
        @SerializedName("transportFacility") val transportFacility: String? = null,
        @SerializedName("stateContractId") val stateContractId: String? = null,
        @SerializedName("overhead") val overhead: OverheadTO? = null,
        @SerializedName("contract") val contract: ContractTO? = null,
        @SerializedName("carrier") val carrier: CounterpartyTO? = null,
        @SerializedName("cargoName") val cargoName: String? = null,
        @SerializedName("vatIncluded") val vatIncluded: Boolean? = false,
        @SerializedName("goodPackQuantity") val goodPackQuantity: Long? = null,
        @SerializedName("customerOrder") val customerOrder: MetaObjectTO? = null,
        @SerializedName("internalOrder") val internalOrder: MetaObjectTO? = null,
        @SerializedName("customerOrders") val customerOrders: List<MetaObjectTO>? = null,
        @SerializedName("returns") val returns: List<MetaObjectTO>? = null,
        @SerializedName("payments") val payments: List<MetaObjectTO>? = null,
        @SerializedName("invoicesOut") val invoicesout: List<MetaObjectTO>? = null,
        @SerializedName("invoicesIn") val invoicesIn: List<MetaObjectTO>? = null,
        @SerializedName("factureOut") val factureOut: MetaObjectTO? = null,
        @SerializedName("factureIn") val factureIn: MetaObjectTO? = null,
        @SerializedName("reservedSum") val reservedSum: BigDecimal? = null,
        @SerializedName("shippedSum") val shippedSum: BigDecimal? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("invoicedSum") val invoicedSum: BigDecimal? = null,
        @SerializedName("attributes") val attributes: List<AttributesItemTO>? = null,
        @SerializedName("deliveryPlannedMoment") val deliveryPlannedMoment: String? = null,
        @SerializedName("purchaseOrders") val purchaseOrders: List<MetaObjectTO>? = null,
        @SerializedName("purchaseOrder") val purchaseOrder: MetaObjectTO? = null,
        @SerializedName("demands") val demands: List<MetaObjectTO>? = null,
        @SerializedName("paymentPlannedMoment") val paymentPlannedMoment: String? = null,
        @SerializedName("incomingNumber") val incomingNumber: String? = null,
        @SerializedName("incomingDate") val incomingDate: String? = null,
        @SerializedName("operations") val operations: List<DocumentTO>? = null,
        @SerializedName("supplies") val supplies: List<MetaObjectTO>? = null,
        @SerializedName("version") val version: Int? = null,
        @SerializedName("payedSum") val payedSum: BigDecimal? = null,
        @SerializedName("linkedSum") val linkedSum: BigDecimal? = null,
        @SerializedName("proceedsNoCash") val proceedsNoCash: BigDecimal? = null,
        @SerializedName("proceedsCash") val proceedsCash: BigDecimal? = null,
        @SerializedName("receivedNoCash") val receivedNoCash: BigDecimal? = null,
        @SerializedName("receivedCash") val receivedCash: BigDecimal? = null,
        @SerializedName("paymentPurpose") val paymentPurpose: String? = null,
        @SerializedName("expenseItem") val expenseItem: ExpenseItemTO? = null,
        @SerializedName("commitentSum") val commitentSum: BigDecimal? = null,

        val demand: MetaObjectTO? = null,
        val noCashSum: BigDecimal? = null,
        val cashSum: BigDecimal? = null,
        val prepaymentCashSum: BigDecimal? = null,
        val prepaymentNoCashSum: BigDecimal? = null,

        val losses: List<MetaObjectTO>? = null,
        val enters: List<MetaObjectTO>? = null,

        val salesReturn: MetaObjectTO? = null,

        val inventory: MetaObjectTO? = null,

        val prepayment: MetaObjectTO? = null
)
