/*
 * Builds the domain permission set from the network permission record by sending each field to one
 * of three mappers, chosen by the field's shape. Fifty-five entity and document fields go through
 * the entity mapper, and the task field goes through the task mapper. Nine further fields, such as
 * dashboard, stock and admin, go through the binary mapper. The three mappers are created lazily
 * and kept for the lifetime of this mapper, so repeated calls reuse them.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.PermissionsTO
import com.evdano.moysklad.mobile.domain.model.common.Permissions
import io.reactivex.functions.Function

/**
 * Holds no state besides the three helper mappers, so one instance can map any number of
 * permission records.
 */
class PermissionsMapper : Function<PermissionsTO, Permissions> {
    /**
     * Used for entity and document types.
     */
    private val entityPermissionMapper: EntityPermissionMapper by lazy { EntityPermissionMapper() }
    /**
     * Used only for the task field, whose permission set also carries a done flag, as
     * TaskPermissionMapper shows.
     */
    private val taskPermissionMapper: TaskPermissionMapper by lazy { TaskPermissionMapper() }
    /**
     * Handles the nine fields that go to neither of the other two mappers: dashboard, stock,
     * customAttributes, pnl, companyCrm, tariffCrm, auditDashboard, admin and dashboardMoney.
     */
    private val binaryPermissionMapper: BinaryPermissionMapper by lazy { BinaryPermissionMapper() }

    /**
     * Every Permissions field is filled from the PermissionsTO field of the same name, with no
     * renaming or defaulting. Adding a permission therefore means adding it to both types and
     * adding a line here that uses the matching mapper. The named arguments are evaluated in the
     * order written, and the first call creates all three lazy mappers. Whatever the helper
     * mappers do with a null source field decides what ends up in the result.
     */
    override fun apply(t: PermissionsTO): Permissions = Permissions(
        currency = entityPermissionMapper.apply(t.currency),
        uom = entityPermissionMapper.apply(t.uom),
        productFolder = entityPermissionMapper.apply(t.productFolder),
        product = entityPermissionMapper.apply(t.product),
        bundle = entityPermissionMapper.apply(t.bundle),
        service = entityPermissionMapper.apply(t.service),
        consignment = entityPermissionMapper.apply(t.consignment),
        variant = entityPermissionMapper.apply(t.variant),
        store = entityPermissionMapper.apply(t.store),
        counterparty = entityPermissionMapper.apply(t.counterparty),
        organization = entityPermissionMapper.apply(t.organization),
        employee = entityPermissionMapper.apply(t.employee),
        contract = entityPermissionMapper.apply(t.contract),
        project = entityPermissionMapper.apply(t.project),
        country = entityPermissionMapper.apply(t.country),
        customEntity = entityPermissionMapper.apply(t.customEntity),
        demand = entityPermissionMapper.apply(t.demand),
        customerOrder = entityPermissionMapper.apply(t.customerOrder),
        internalOrder = entityPermissionMapper.apply(t.internalOrder),
        invoiceOut = entityPermissionMapper.apply(t.invoiceOut),
        invoiceIn = entityPermissionMapper.apply(t.invoiceIn),
        paymentIn = entityPermissionMapper.apply(t.paymentIn),
        paymentOut = entityPermissionMapper.apply(t.paymentOut),
        cashIn = entityPermissionMapper.apply(t.cashIn),
        cashOut = entityPermissionMapper.apply(t.cashOut),
        supply = entityPermissionMapper.apply(t.supply),
        salesReturn = entityPermissionMapper.apply(t.salesReturn),
        purchaseReturn = entityPermissionMapper.apply(t.purchaseReturn),
        retailStore = entityPermissionMapper.apply(t.retailStore),
        receiptTemplate = entityPermissionMapper.apply(t.receiptTemplate),
        retailShift = entityPermissionMapper.apply(t.retailShift),
        retailDemand = entityPermissionMapper.apply(t.retailDemand),
        retailSalesReturn = entityPermissionMapper.apply(t.retailSalesReturn),
        retailDrawerCashIn = entityPermissionMapper.apply(t.retailDrawerCashIn),
        retailDrawerCashOut = entityPermissionMapper.apply(t.retailDrawerCashOut),
        prepayment = entityPermissionMapper.apply(t.prepayment),
        prepaymentReturn = entityPermissionMapper.apply(t.prepaymentReturn),
        purchaseOrder = entityPermissionMapper.apply(t.purchaseOrder),
        move = entityPermissionMapper.apply(t.move),
        enter = entityPermissionMapper.apply(t.enter),
        loss = entityPermissionMapper.apply(t.loss),
        factureIn = entityPermissionMapper.apply(t.factureIn),
        factureOut = entityPermissionMapper.apply(t.factureOut),
        commissionReportIn = entityPermissionMapper.apply(t.commissionReportIn),
        commissionReportOut = entityPermissionMapper.apply(t.commissionReportOut),
        pricelist = entityPermissionMapper.apply(t.pricelist),
        processingPlanFolder = entityPermissionMapper.apply(t.processingPlanFolder),
        processingPlan = entityPermissionMapper.apply(t.processingPlan),
        processing = entityPermissionMapper.apply(t.processing),
        processingOrder = entityPermissionMapper.apply(t.processingOrder),
        assortment = entityPermissionMapper.apply(t.assortment),
        inventory = entityPermissionMapper.apply(t.inventory),
        bonusTransaction = entityPermissionMapper.apply(t.bonusTransaction),
        crptOrder = entityPermissionMapper.apply(t.crptOrder),
        webhook = entityPermissionMapper.apply(t.webhook),
        task = taskPermissionMapper.apply(t.task),
        dashboard = binaryPermissionMapper.apply(t.dashboard),
        stock = binaryPermissionMapper.apply(t.stock),
        customAttributes = binaryPermissionMapper.apply(t.customAttributes),
        pnl = binaryPermissionMapper.apply(t.pnl),
        companyCrm = binaryPermissionMapper.apply(t.companyCrm),
        tariffCrm = binaryPermissionMapper.apply(t.tariffCrm),
        auditDashboard = binaryPermissionMapper.apply(t.auditDashboard),
        admin = binaryPermissionMapper.apply(t.admin),
        dashboardMoney = binaryPermissionMapper.apply(t.dashboardMoney)
    )
}
