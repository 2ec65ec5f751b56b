package com.evdano.moysklad.mobile.data.api.dto

import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.ProjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.common.StoreTO
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.DocumentsTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.ExpenseItemTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCounterpartyTO

import java.math.BigDecimal

/**
 * Класс модели для наполнения любого документа.
 * Содержит в себе все возможные поля документов выкинутые API.
 */
@Deprecated("use NewerDocumentTO")
open class NewDocumentTO (
    /**
     * Общий доступ
     */
    open val shared: Boolean? = null,

    val externalCode: String? = null,

    val documents: DocumentsTO? = null,
    /**
     * Дата документа
     */
    val moment: String? = null,

    val organizationAccount: AccountTO? = null,
    /**
     * Идентификатор
     */
    var id: String? = null,

    val owner: EmployeeTO? = null,

    val group: GroupTO? = null,

    val agentAccount: AccountTO? = null,

    val agent: NewCounterpartyTO? = null,

    val applicable: Boolean? = null,

    val positions: DataList<PositionTO>? = null,

    val store: StoreTO? = null,

    val sourceStore: StoreTO? = null,

    val targetStore: StoreTO? = null,

    val accountId: String? = null,

    val rate: RateTO? = null,

    val meta: MetaTO? = null,

    val organization: OrganizationTO? = null,
    /**
     * Номер
     */
    val name: String? = null,

    val updated: String? = null,

    val vatEnabled: Boolean? = false,

    val project: ProjectTO? = null,
    /**
     * Сумма документа
     */
    val sum: BigDecimal? = BigDecimal.ZERO,

    val vatSum: BigDecimal? = null,

    val syncId: String? = null,

    val transportFacilityNumber: String? = null,
    /**
     * Текущий статус документа
     */
    val state: StateTO? = null,

    val consignee: NewCounterpartyTO? = null,

    val shippingInstructions: String? = null,

    val transportFacility: String? = null,

    val stateContractId: String? = null,

    val overhead: OverheadTO? = null,

    val contract: ContractTO? = null,

    val carrier: NewCounterpartyTO? = null,

    val cargoName: String? = null,

    val vatIncluded: Boolean? = false,

    val goodPackQuantity: Long? = null,

    val customerOrder: MetaObjectTO? = null,

    val internalOrder: MetaObjectTO? = null,
    /**
     * @see [customerOrder] [internalOrder]
     */
    val customerOrders: List<MetaObjectTO>? = null,

    val returns: List<MetaObjectTO>? = null,

    val payments: List<MetaObjectTO>? = null,

    val invoicesout: List<MetaObjectTO>? = null,

    val invoicesIn: List<MetaObjectTO>? = null,

    val factureOut: MetaObjectTO? = null,

    val factureIn: MetaObjectTO? = null,

    val reservedSum: BigDecimal? = null,

    val shippedSum: BigDecimal? = null,

    val description: String? = null,

    val invoicedSum: BigDecimal? = null,

    val attributes: List<AttributesItemTO>? = null,

    val deliveryPlannedMoment: String? = null,
    /**
     * @see [purchaseOrder]
     */
    val purchaseOrders: List<MetaObjectTO>? = null,

    val purchaseOrder: MetaObjectTO? = null,

    val demands: List<MetaObjectTO>? = null,

    val paymentPlannedMoment: String? = null,

    val incomingNumber: String? = null,

    val incomingDate: String? = null,

    val operations: List<DocumentTO>? = null,

    val supplies: List<MetaObjectTO>? = null,

    val version: Int? = null,

    val payedSum: BigDecimal? = null,

    val linkedSum: BigDecimal? = null,

    val proceedsNoCash: BigDecimal? = null,

    val proceedsCash: BigDecimal? = null,

    val receivedNoCash: BigDecimal? = null,

    val receivedCash: BigDecimal? = null,

    val paymentPurpose: String? = null,

    val expenseItem: ExpenseItemTO? = null,

    val commitentSum: BigDecimal? = null,

    val demand: MetaObjectTO? = null,

    val noCashSum: BigDecimal? = null,

    val cashSum: BigDecimal? = null
)
