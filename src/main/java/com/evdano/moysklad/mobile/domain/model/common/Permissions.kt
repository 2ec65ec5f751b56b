/*
 * Describes which access a user has to each kind of business entity, to tasks and to a set of
 * on/off features, as one serializable value. Entity kinds take an EntityPermission, tasks a
 * TaskPermission, and the feature switches a BinaryPermission. The companion builds uniform
 * presets through the private constructor, which copies a single value of each kind into every
 * slot. Java serialization through Serializable also needs the nested permission types to be
 * serializable.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.providers.EntityPermissionAvailableValues
import java.io.Serializable

/**
 * The 55 EntityPermission fields come first, then task, then the 9 BinaryPermission fields. The
 * private constructor fills them by position, so adding, removing or moving a field means changing
 * its argument list at the matching place. Otherwise the arguments no longer line up and the code
 * fails to compile, or a value of the wrong kind lands in a slot.
 */
data class Permissions(
    val currency: EntityPermission,
    val uom: EntityPermission,
    val productFolder: EntityPermission,
    val product: EntityPermission,
    val bundle: EntityPermission,
    val service: EntityPermission,
    val consignment: EntityPermission,
    val variant: EntityPermission,
    val store: EntityPermission,
    val counterparty: EntityPermission,
    val organization: EntityPermission,
    val employee: EntityPermission,
    val contract: EntityPermission,
    val project: EntityPermission,
    val country: EntityPermission,
    val customEntity: EntityPermission,
    val demand: EntityPermission,
    val customerOrder: EntityPermission,
    val internalOrder: EntityPermission,
    val invoiceOut: EntityPermission,
    val invoiceIn: EntityPermission,
    val paymentIn: EntityPermission,
    val paymentOut: EntityPermission,
    val cashIn: EntityPermission,
    val cashOut: EntityPermission,
    val supply: EntityPermission,
    val salesReturn: EntityPermission,
    val purchaseReturn: EntityPermission,
    val retailStore: EntityPermission,
    val receiptTemplate: EntityPermission,
    val retailShift: EntityPermission,
    val retailDemand: EntityPermission,
    val retailSalesReturn: EntityPermission,
    val retailDrawerCashIn: EntityPermission,
    val retailDrawerCashOut: EntityPermission,
    val prepayment: EntityPermission,
    val prepaymentReturn: EntityPermission,
    val purchaseOrder: EntityPermission,
    val move: EntityPermission,
    val enter: EntityPermission,
    val loss: EntityPermission,
    val factureIn: EntityPermission,
    val factureOut: EntityPermission,
    val commissionReportIn: EntityPermission,
    val commissionReportOut: EntityPermission,
    val pricelist: EntityPermission,
    val processingPlanFolder: EntityPermission,
    val processingPlan: EntityPermission,
    val processing: EntityPermission,
    val processingOrder: EntityPermission,
    val assortment: EntityPermission,
    val inventory: EntityPermission,
    val bonusTransaction: EntityPermission,
    val crptOrder: EntityPermission,
    val webhook: EntityPermission,
    val task: TaskPermission,
    val dashboard: BinaryPermission,
    val stock: BinaryPermission,
    val customAttributes: BinaryPermission,
    val pnl: BinaryPermission,
    val companyCrm: BinaryPermission,
    val tariffCrm: BinaryPermission,
    val auditDashboard: BinaryPermission,
    val admin: BinaryPermission,
    val dashboardMoney: BinaryPermission

) : Serializable {

    // Gives every entity, the task and every binary permission its own copy of the same value
    private constructor(permission: EntityPermission, taskPermission: TaskPermission, binaryPermission: BinaryPermission) : this(
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(), permission.copy(),
        permission.copy(), taskPermission.copy(),
        binaryPermission.copy(), binaryPermission.copy(), binaryPermission.copy(), binaryPermission.copy(),
        binaryPermission.copy(), binaryPermission.copy(), binaryPermission.copy(), binaryPermission.copy(),
        binaryPermission.copy()
    )

    // Presets built from one EntityPermissionAvailableValues constant, for cases where every
    // permission should be the same, such as granting full access or denying it all.
    companion object {
        // A getter rather than a stored value, so each read builds a new Permissions whose nested
        // permission objects are all separate copies. The six EntityPermission arguments, the five
        // TaskPermission arguments and the single BinaryPermission argument all take the name
        // string of ALL. The private constructor then spreads those three values into all 65
        // fields: 55 entity, 1 task and 9 binary.
        val ALL_GRANTED: Permissions
            get() = Permissions(
                EntityPermission(
                    EntityPermissionAvailableValues.ALL.name, EntityPermissionAvailableValues.ALL.name, EntityPermissionAvailableValues.ALL.name, EntityPermissionAvailableValues.ALL.name,
                    EntityPermissionAvailableValues.ALL.name, EntityPermissionAvailableValues.ALL.name
                ),
                TaskPermission(
                    EntityPermissionAvailableValues.ALL.name, EntityPermissionAvailableValues.ALL.name, EntityPermissionAvailableValues.ALL.name, EntityPermissionAvailableValues.ALL.name,
                    EntityPermissionAvailableValues.ALL.name
                ),
                BinaryPermission(EntityPermissionAvailableValues.ALL.name)
            )

        // Mirrors ALL_GRANTED but fills every slot with the name string of NO. Like ALL_GRANTED,
        // each read returns a new instance, so separate reads never share nested permission
        // objects.
        val ALL_DENIED: Permissions
            get() = Permissions(
                EntityPermission(
                    EntityPermissionAvailableValues.NO.name, EntityPermissionAvailableValues.NO.name, EntityPermissionAvailableValues.NO.name, EntityPermissionAvailableValues.NO.name,
                    EntityPermissionAvailableValues.NO.name, EntityPermissionAvailableValues.NO.name
                ),
                TaskPermission(
                    EntityPermissionAvailableValues.NO.name, EntityPermissionAvailableValues.NO.name, EntityPermissionAvailableValues.NO.name, EntityPermissionAvailableValues.NO.name,
                    EntityPermissionAvailableValues.NO.name
                ),
                BinaryPermission(EntityPermissionAvailableValues.NO.name)
            )
    }
}
