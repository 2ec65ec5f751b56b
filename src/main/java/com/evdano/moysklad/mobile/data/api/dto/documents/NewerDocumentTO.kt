package com.evdano.moysklad.mobile.data.api.dto.documents

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.NewContractTO
import com.evdano.moysklad.mobile.data.api.dto.NewOrganizationTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewAccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewProjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTypeTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.NewExpenseItemTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewStoreTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewerCounterpartyTO
import java.math.BigDecimal
import java.math.BigInteger
import java.util.UUID

/**
 * @param cargoName Наименование груза
 * @param carrier Перевозчик
 * @param consignee Грузополучатель
 * @param goodPackQuantity Количество грузовых мест
 * @param shippingInstructions Инструкция по отправке
 * @param transportFacilityNumber Регистрационный номер транспортного средства
 * @param transportFacility Транспортное средство
 * */
data class NewerDocumentTO(
    @SerializedName("template")
    val template: MetaObjectTO,
    @SerializedName("meta")
    val meta: MetaTO,
    @SerializedName("accountId")
    val accountId: UUID,
    @SerializedName("agent")
    val agent: NewerCounterpartyTO?,
    @SerializedName("applicable")
    val applicable: Boolean,
    @SerializedName("attributes")
    val attributes: List<AttributesItemTO>?,
    @SerializedName("created")
    val created: String,
    @SerializedName("deleted")
    val deleted: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("externalCode")
    val externalCode: String,
    @SerializedName("files")
    val files: DataList<MetaObjectTO>,
    @SerializedName("group")
    val group: GroupTO,
    @SerializedName("id")
    val id: UUID,
    @SerializedName("moment")
    val moment: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("organization")
    val organization: NewOrganizationTO?,
    @SerializedName("owner")
    val owner: NewEmployeeTO?,
    @SerializedName("printed")
    val printed: Boolean,
    @SerializedName("published")
    val published: Boolean,
    @SerializedName("shared")
    val shared: Boolean,
    @SerializedName("sum")
    val sum: BigDecimal?,
    @SerializedName("updated")
    val updated: String,
    @SerializedName("rate")
    val rate: RateTO?,
    @SerializedName("state")
    val state: StateTO?,
    @SerializedName("syncId")
    val syncId: UUID?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("positions")
    val positions: DataList<NewPositionTO>,
    @SerializedName("store")
    val store: NewStoreTO?,
    @SerializedName("contract")
    val contract: NewContractTO?,
    @SerializedName("project")
    val project: NewProjectTO?,
    @SerializedName("overhead")
    val overhead: OverheadTO?,
    @SerializedName("deliveryPlannedMoment")
    val deliveryPlannedMoment: String?,
    @SerializedName("organizationAccount")
    val organizationAccount: NewAccountTO?,
    @SerializedName("processingPlan")
    val processingPlan: MetaObjectTO?,
    @SerializedName("quantity")
    val quantity: BigDecimal,
    @SerializedName("paymentPurpose")
    val paymentPurpose: String,
    @SerializedName("salesChannel")
    val salesChannel: MetaObjectTO?,
    @SerializedName("vatSum")
    val vatSum: BigDecimal?,
    @SerializedName("expenseItem")
    val expenseItem: NewExpenseItemTO,
    @SerializedName("customerOrder")
    val customerOrder: MetaObjectTO?,
    @SerializedName("agentAccount")
    val agentAccount: NewAccountTO?,
    @SerializedName("incomingDate")
    val incomingDate: String?,
    @SerializedName("incomingNumber")
    val incomingNumber: String?,
    @SerializedName("vatEnabled")
    val vatEnabled: Boolean,
    @SerializedName("vatIncluded")
    val vatIncluded: Boolean,
    @SerializedName("cashSum")
    val cashSum: BigDecimal,
    @SerializedName("noCashSum")
    val noCashSum: BigDecimal,
    @SerializedName("qrSum")
    val qrSum: BigDecimal,
    @SerializedName("retailShift")
    val retailShift: MetaObjectTO,
    @SerializedName("retailStore")
    val retailStore: MetaObjectTO,
    @SerializedName("payedSum")
    val payedSum: BigDecimal?,
    @SerializedName("linkedSum")
    val linkedSum: BigDecimal?,
    @SerializedName("paymentPlannedMoment")
    val paymentPlannedMoment: String?,
    @SerializedName("shippedSum")
    val shippedSum: BigDecimal?,
    @SerializedName("invoicedSum")
    val invoicedSum: BigDecimal?,
    @SerializedName("shipmentAddress")
    val shipmentAddress: String?,
    @SerializedName("commissionPeriodEnd")
    val commissionPeriodEnd: String,
    @SerializedName("commissionPeriodStart")
    val commissionPeriodStart: String,
    @SerializedName("commitentSum")
    val commitentSum: BigDecimal?,
    @SerializedName("rewardPercent")
    val rewardPercent: Int?,
    @SerializedName("rewardType")
    val rewardType: String?,
    @SerializedName("supplies")
    val supplies: List<MetaObjectTO>?,
    @SerializedName("demands")
    val demands: List<MetaObjectTO>?,
    @SerializedName("customerOrders")
    val customerOrders: List<MetaObjectTO>?,
    @SerializedName("waitSum")
    val waitSum: BigDecimal,
    @SerializedName("purchaseOrder")
    val purchaseOrder: MetaObjectTO?,
    @SerializedName("extension")
    val extension: String?,
    @SerializedName("reservedSum")
    val reservedSum: BigDecimal?,
    @SerializedName("invoicesOut")
    val invoicesOut: List<MetaObjectTO>?,
    @SerializedName("demand")
    val demand: MetaObjectTO?,
    @SerializedName("prepayment")
    val prepayment: MetaObjectTO?,
    @SerializedName("stateContractId")
    val stateContractId: String,
    @SerializedName("returnToCommissionerPositions")
    val returnToCommissionerPositions: DataList<MetaObjectTO>?,
    @SerializedName("href")
    val href: String?,
    @SerializedName("internalOrder")
    val internalOrder: MetaObjectTO?,
    @SerializedName("sourceStore")
    val sourceStore: NewStoreTO?,
    @SerializedName("targetStore")
    val targetStore: NewStoreTO?,
    @SerializedName("moves")
    val moves: List<MetaObjectTO>?,
    @SerializedName("purchaseOrders")
    val purchaseOrders: List<MetaObjectTO>?,
    @SerializedName("returns")
    val returns: List<MetaObjectTO>?,
    @SerializedName("columns")
    val columns: List<MetaObjectTO>?,
    @SerializedName("priceType")
    val priceType: PriceTypeTO?,
    @SerializedName("materials")
    val materials: List<MetaObjectTO>?,
    @SerializedName("materialsStore")
    val materialsStore: MetaObjectTO?,
    @SerializedName("processingSum")
    val processingSum: BigInteger?,
    @SerializedName("products")
    val products: List<MetaObjectTO>?,
    @SerializedName("productsStore")
    val productsStore: MetaObjectTO?,
    @SerializedName("acquire")
    val acquire: MetaObjectTO?,
    @SerializedName("bankComission")
    val bankComission: BigDecimal?,
    @SerializedName("bankPercent")
    val bankPercent: BigDecimal?,
    @SerializedName("cheque")
    val cheque: MetaObjectTO,
    @SerializedName("closeDate")
    val closeDate: String,
    @SerializedName("operations")
    val operations: List<NewerDocumentTO>?,
    @SerializedName("paymentOperations")
    val paymentOperations: List<MetaObjectTO>,
    @SerializedName("proceedsCash")
    val proceedsCash: BigDecimal?,
    @SerializedName("proceedsNoCash")
    val proceedsNoCash: BigDecimal?,
    @SerializedName("qrAcquire")
    val qrAcquire: MetaObjectTO?,
    @SerializedName("qrBankComission")
    val qrBankComission: BigDecimal?,
    @SerializedName("qrBankPercent")
    val qrBankPercent: BigDecimal?,
    @SerializedName("receivedCash")
    val receivedCash: BigDecimal?,
    @SerializedName("receivedNoCash")
    val receivedNoCash: BigDecimal?,
    @SerializedName("checkNumber")
    val checkNumber: String,
    @SerializedName("checkSum")
    val checkSum: BigDecimal,
    @SerializedName("documentNumber")
    val documentNumber: String,
    @SerializedName("fiscal")
    val fiscal: Boolean?,
    @SerializedName("fiscalPrinterInfo")
    val fiscalPrinterInfo: String,
    @SerializedName("ofdCode")
    val ofdCode: String,
    @SerializedName("prepaymentCashSum")
    val prepaymentCashSum: BigDecimal?,
    @SerializedName("prepaymentNoCashSum")
    val prepaymentNoCashSum: BigDecimal?,
    @SerializedName("prepaymentQrSum")
    val prepaymentQrSum: BigDecimal?,
    @SerializedName("sessionNumber")
    val sessionNumber: String,
    @SerializedName("goodPackQuantity")
    val goodPackQuantity: BigInteger?,
    @SerializedName("consignee")
    val consignee: NewerCounterpartyTO?,
    @SerializedName("carrier")
    val carrier: NewerCounterpartyTO?,
    @SerializedName("cargoName")
    val cargoName: String?,
    @SerializedName("shippingInstructions")
    val shippingInstructions: String?,
    @SerializedName("transportFacilityNumber")
    val transportFacilityNumber: String?,
    @SerializedName("transportFacility")
    val transportFacility: String?,
    @SerializedName("payments")
    val payments: List<MetaObjectTO>?,
    @SerializedName("factureOut")
    val factureOut: MetaObjectTO?,
    val losses: List<MetaObjectTO>?,
    val enters: List<MetaObjectTO>?,
    @SerializedName("invoicesIn")
    val invoicesIn: List<MetaObjectTO>?,
    val factureIn: MetaObjectTO?,
    val salesReturn: MetaObjectTO?,
    val inventory: MetaObjectTO?,
)
