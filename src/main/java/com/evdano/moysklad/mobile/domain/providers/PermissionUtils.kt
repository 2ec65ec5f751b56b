/*
 * Decides whether the signed-in employee in CurrentUser.employee may act on a kind of entity, on
 * one concrete document, on tasks or notes, or may use a feature guarded by a single switch.
 * Entity checks work in three steps: providePermissionForEntityType picks the employee's
 * EntityPermission for the type, the string for the requested action is read from it, and
 * evaluateEntityPermission turns that string into a boolean. That boolean is computed either per
 * type, where anything but NO grants, or against the document's owner, group and shared flag. The
 * admin switch short-circuits most checks, and retail operation types only ever allow viewing.
 * Each call reads CurrentUser.employee again, so results follow whatever that holder contains at
 * call time.
 */
@file:JvmName("PermissionUtils")

package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.CheckableForPermissions
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.EntityPermission
import com.evdano.moysklad.mobile.domain.model.common.Note
import com.evdano.moysklad.mobile.domain.model.common.Task

/**
 * Types in this set go to checkRetailOperationPermission, which rejects every action except VIEW.
 * The type-level check also withholds the admin bypass from them.
 */
private val retailOperationTypesSet = setOf(
    EntityType.RETAIL_DEMAND,
    EntityType.RETAIL_SALES_RETURN,
    EntityType.RETAIL_DRAWER_CASH_IN,
    EntityType.RETAIL_DRAWER_CASH_OUT,
    EntityType.PREPAYMENT,
    EntityType.PREPAYMENT_RETURN
)

/**
 * Checks one concrete document. No current employee gives false, admin gives true for any type
 * including retail operations, and a null entity type gives false. Otherwise the stored string for
 * the action is matched against the document, so OWN passes only when the document's owner is the
 * current employee or is unset. Exceptions thrown by providePermissionForEntityType are not caught
 * here and reach the caller.
 */
fun CheckableForPermissions.checkEntityPermission(permissionType: EntityPermissionTypes): Boolean {
    val currentUser = CurrentUser.employee ?: return false
    return when {
        isAdmin() -> true

        getEntityType() != null -> {
            getEntityType()?.let { providePermissionForEntityType(it) }?.let { entityPermission ->
                if (getEntityType() in retailOperationTypesSet) {
                    // Retail operations allow only VIEW. For example, UPDATE on a RETAIL_DEMAND is
                    // false even when its update setting is ALL.
                    entityPermission.checkRetailOperationPermission(
                        currentUser,
                        this,
                        permissionType
                    )
                } else {
                    when (permissionType) {
                        EntityPermissionTypes.CREATE -> entityPermission.create.evaluateEntityPermission(
                            currentUser,
                            this
                        )
                        EntityPermissionTypes.UPDATE -> entityPermission.update.evaluateEntityPermission(
                            currentUser,
                            this
                        )
                        EntityPermissionTypes.VIEW -> entityPermission.view.evaluateEntityPermission(currentUser, this)
                        EntityPermissionTypes.DELETE -> entityPermission.delete.evaluateEntityPermission(
                            currentUser,
                            this
                        )
                        EntityPermissionTypes.PRINT -> entityPermission.print.evaluateEntityPermission(currentUser, this)
                        EntityPermissionTypes.APPROVE -> entityPermission.approve.evaluateEntityPermission(
                            currentUser,
                            this
                        )
                    }
                }
            } ?: false
        }
        else -> false
    }
}

fun EntityType.checkEntityPermission(permissionType: EntityPermissionTypes): Boolean {
    // Admins pass at once only for non-retail types. An admin asking DELETE on DEMAND gets true
    // without a lookup, while DELETE on RETAIL_DEMAND still goes through the lookup and returns
    // false.
    if (isAdmin() && this !in retailOperationTypesSet) return true
    // Incomplete permission settings of the current user mean no permission
    val entityPermission = try {
        // The lookup throws IllegalStateException when there is no employee, no permissions or no
        // stored entry for the type, and these cases become false. IllegalArgumentException for
        // TASK, TASK_NOTE or unmapped types is not caught.
        providePermissionForEntityType(this)
    } catch (e: IllegalStateException) {
        null
    } ?: return false
    if (this in retailOperationTypesSet) {
        return entityPermission.checkRetailOperationPermission(permissionType)
    }
    return when (permissionType) {
        // Type-level evaluation ignores ownership, so OWN or OWN_GROUP count as granted here. The
        // result answers whether any document of the type could be allowed.
        EntityPermissionTypes.CREATE -> entityPermission.create.evaluateEntityPermission()
        EntityPermissionTypes.UPDATE -> entityPermission.update.evaluateEntityPermission()
        EntityPermissionTypes.VIEW -> entityPermission.view.evaluateEntityPermission()
        EntityPermissionTypes.DELETE -> entityPermission.delete.evaluateEntityPermission()
        EntityPermissionTypes.PRINT -> entityPermission.print.evaluateEntityPermission()
        EntityPermissionTypes.APPROVE -> entityPermission.approve.evaluateEntityPermission()
    }
}

/**
 * Applies the delete action to a concrete document, with the same rules and exceptions as
 * checkEntityPermission.
 */
fun CheckableForPermissions.isDeletePermissionGranted() =
    checkEntityPermission(EntityPermissionTypes.DELETE)

/**
 * Keeps the order of supportedCounterpartyDocTypes and drops the types the employee cannot act on.
 */
fun provideAvailableCounterpartyDocs(permissionType: EntityPermissionTypes) =
    MsSupportedTypesProvider.supportedCounterpartyDocTypes
        .filter { entityType -> entityType.checkEntityPermission(permissionType) }

/**
 * Types in excludeTypes are removed before any permission is evaluated.
 */
fun provideAvailableAssortmentsFiltered(
    permissionType: EntityPermissionTypes,
    excludeTypes: List<EntityType>
) =
    MsSupportedTypesProvider.supportedAssortmentTypes.filter { productType ->
        productType !in excludeTypes && checkProductPermission(productType, permissionType)
    }

fun checkProductPermission(
    productType: EntityType,
    permissionType: EntityPermissionTypes
) = when (productType) {
    // Bundles, variants and services share the product permission, so a VARIANT with CREATE
    // returns whatever PRODUCT with CREATE returns. Any other type yields false, even a supported
    // assortment type.
    EntityType.PRODUCT, EntityType.BUNDLE, EntityType.VARIANT, EntityType.SERVICE ->
        EntityType.PRODUCT.checkEntityPermission(permissionType)
    else -> false
}

fun checkCounterpartyPermission(
    permissionType: EntityPermissionTypes
) = EntityType.COUNTERPARTY.checkEntityPermission(permissionType)

fun checkCreatePermission(entityType: EntityType) =
    entityType.checkEntityPermission(EntityPermissionTypes.CREATE)

fun checkViewPermission(entityType: EntityType) =
    entityType.checkEntityPermission(EntityPermissionTypes.VIEW)

/**
 * Both CRM switches must be ALL; if either is missing or not ALL, the result is false.
 */
fun checkHasViewBalancePermission() =
    checkBinaryPermission(AvailableBinaryPermissions.COMPANY_CRM) &&
            checkBinaryPermission(AvailableBinaryPermissions.TARIFF_CRM)

/**
 * The result keeps this order, payments out and in before cash in and out, filtered by the
 * requested action.
 */
fun provideAvailableMonetaryDocs(permissionType: EntityPermissionTypes) =
    listOf(
        EntityType.PAYMENT_OUT,
        EntityType.PAYMENT_IN,
        EntityType.CASH_IN,
        EntityType.CASH_OUT
    ).filter { entityType ->
        entityType.checkEntityPermission(permissionType)
    }

/**
 * True as soon as one of the four types is viewable; evaluation stops at the first match.
 */
fun checkViewMonetaryDocumentsPermissions() =
    listOf(
        EntityType.CASH_IN,
        EntityType.CASH_OUT,
        EntityType.PAYMENT_IN,
        EntityType.PAYMENT_OUT
    ).any { monetaryDocType ->
        monetaryDocType.checkEntityPermission(EntityPermissionTypes.VIEW)
    }

/**
 * Any stored value other than NO grants viewing, including values limited to author or assignee. A
 * null employee, task permission or view value gives false unless the user is admin.
 */
fun checkViewTasksPermission() =
    isAdmin()
            || CurrentUser.employee?.permissions?.task?.view?.let { it != TaskPermissionAvailableValues.NO.name } == true

fun checkCreateTasksPermission() =
    isAdmin()
            || CurrentUser.employee?.permissions?.task?.create?.let { it != TaskPermissionAvailableValues.NO.name } == true

// Retail operations can only be viewed
private fun EntityPermission.checkRetailOperationPermission(
    permissionType: EntityPermissionTypes
): Boolean =
    when (permissionType) {
        EntityPermissionTypes.VIEW -> view.evaluateEntityPermission()
        else -> false
    }

private fun EntityPermission.checkRetailOperationPermission(
    currentUser: Employee,
    doc: CheckableForPermissions,
    permissionType: EntityPermissionTypes
) =
    when (permissionType) {
        EntityPermissionTypes.VIEW -> view.evaluateEntityPermission(currentUser, doc)
        else -> false
    }

/**
 * No current employee gives false, and admin gives true for every action. Otherwise the employee's
 * task settings decide, and missing task permissions give false.
 */
fun checkConcreteTaskPermission(
    permissionType: TaskPermissionTypes,
    task: Task
) = CurrentUser.employee?.let { currentEmployee ->
    (isAdmin() ||
            (currentEmployee.permissions
                ?.task
                ?.let { taskPermission ->
                    when (permissionType) {
                        TaskPermissionTypes.UPDATE -> taskPermission.update.evaluateTaskPermission(
                            currentEmployee,
                            task
                        )
                        TaskPermissionTypes.VIEW -> taskPermission.view.evaluateTaskPermission(currentEmployee, task)
                        TaskPermissionTypes.DELETE -> taskPermission.delete.evaluateTaskPermission(
                            currentEmployee,
                            task
                        )
                        TaskPermissionTypes.DONE -> taskPermission.done.evaluateTaskPermission(currentEmployee, task)
                        // CREATE does not depend on the given task and reuses the general create
                        // check.
                        TaskPermissionTypes.CREATE -> checkCreateTasksPermission()
                    }
                } ?: false))
} ?: false

/**
 * Admins may always edit or delete a note; others may only when they authored it.
 */
fun checkEditOrDeleteNote(note: Note) = isAdmin() || note.isNoteAuthor()

private fun Note.isNoteAuthor(): Boolean {
    val currentId = CurrentUser.employee?.id ?: return false
    // Compares by msId. A note without an author gives null on the right, which matches only if
    // the current msId is null as well.
    return currentId.msId == author?.id?.msId
}

/**
 * The nullable return type never reaches callers as null. A missing employee, missing permissions
 * or a null entry for the chosen type all fall through run to the elvis and throw
 * IllegalStateException.
 */
private fun providePermissionForEntityType(entityType: EntityType): EntityPermission? {
    return CurrentUser.employee?.permissions?.run {
        when (entityType) {
            EntityType.PRODUCT -> product
            EntityType.BUNDLE -> bundle
            EntityType.VARIANT -> variant
            EntityType.SERVICE -> service
            EntityType.CONSIGNMENT -> consignment
            EntityType.PROJECT -> project
            EntityType.PRODUCT_FOLDER -> productFolder
            EntityType.CURRENCY -> currency
            EntityType.DEMAND -> demand
            EntityType.CUSTOMER_ORDER -> customerOrder
            EntityType.INTERNAL_ORDER -> internalOrder
            EntityType.PURCHASE_ORDER -> purchaseOrder
            EntityType.INVOICE_IN -> invoiceIn
            EntityType.INVOICE_OUT -> invoiceOut
            EntityType.SALES_RETURN -> salesReturn
            EntityType.PURCHASE_RETURN -> purchaseReturn
            EntityType.CASH_IN -> cashIn
            EntityType.CASH_OUT -> cashOut
            EntityType.PAYMENT_IN -> paymentIn
            EntityType.PAYMENT_OUT -> paymentOut
            EntityType.SUPPLY -> supply
            EntityType.EMPLOYEE -> employee
            EntityType.STORE -> store
            EntityType.ORGANIZATION -> organization
            EntityType.COUNTERPARTY -> counterparty
            EntityType.CONTRACT -> contract
            EntityType.CUSTOMENTITY -> customEntity
            EntityType.FACTURE_OUT -> factureOut
            EntityType.FACTURE_IN -> factureIn
            EntityType.MOVE -> move
            EntityType.INVENTORY -> inventory
            EntityType.COMMISION_REPORT_OUT -> commissionReportOut
            EntityType.COMMISION_REPORT_IN -> commissionReportIn
            EntityType.UOM -> uom
            EntityType.RETAIL_STORE -> retailStore
            EntityType.RETAIL_SHIFT -> retailShift
            EntityType.COUNTRY -> country
            EntityType.RETAIL_DEMAND -> retailDemand
            EntityType.RETAIL_SALES_RETURN -> retailSalesReturn
            EntityType.RETAIL_DRAWER_CASH_IN -> retailDrawerCashIn
            EntityType.RETAIL_DRAWER_CASH_OUT -> retailDrawerCashOut
            EntityType.PREPAYMENT -> prepayment
            EntityType.PREPAYMENT_RETURN -> prepaymentReturn
            EntityType.LOSS -> loss
            EntityType.ENTER -> enter
            // Tasks and task notes have their own checks and are rejected here.
            EntityType.TASK -> throw IllegalArgumentException("Используйте метод checkConcreteTaskPermission()")
            EntityType.TASK_NOTE -> throw IllegalArgumentException("Используйте метод checkTaskNotePermission()")
            else -> throw IllegalArgumentException("Не определено для данного типа сущностей (${entityType.name})")
        }
    } ?: throw IllegalStateException("Получены некорректные настройки прав пользователя")
}

/**
 * A switch is on only when its view string equals ALL.toString(). A missing employee or
 * permissions, or a null auditDashboard or dashboardMoney entry, gives false.
 */
fun checkBinaryPermission(binaryPermission: AvailableBinaryPermissions) =
    CurrentUser.employee?.permissions?.run {
        when (binaryPermission) {
            AvailableBinaryPermissions.DASHBOARD -> dashboard.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.STOCK -> stock.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.CUSTOM_ATTRIBUTES -> customAttributes.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.PNL -> pnl.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.COMPANY_CRM -> companyCrm.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.TARIFF_CRM -> tariffCrm.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.AUDIT_DASHBOARD -> auditDashboard?.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.ADMIN -> admin.view == BinaryPermissionAvailableValues.ALL.toString()
            AvailableBinaryPermissions.DASHBOARD_MONEY -> dashboardMoney?.view == BinaryPermissionAvailableValues.ALL.toString()
        }
    } ?: false

/**
 * Reads the same CurrentUser state, so it is false while no employee is set.
 */
private fun isAdmin() = checkBinaryPermission(AvailableBinaryPermissions.ADMIN)

/**
 * Null gives false. A string that names no EntityPermissionAvailableValues constant makes first
 * throw NoSuchElementException.
 */
private fun String?.evaluateEntityPermission(
    currentUser: Employee,
    document: CheckableForPermissions
): Boolean {
    if (this == null) return false
    return EntityPermissionAvailableValues.values().first { it.name == this }.let {
        when (it) {
            EntityPermissionAvailableValues.ALL -> true
            EntityPermissionAvailableValues.NO -> false
            EntityPermissionAvailableValues.OWN -> document.isOwn(currentUser)
            // A document owned by someone else but in the employee's group passes OWN_GROUP, yet
            // fails OWN.
            EntityPermissionAvailableValues.OWN_GROUP -> document.isOwn(currentUser) || document.isInGroup(currentUser)
            EntityPermissionAvailableValues.OWN_SHARED -> document.isOwn(currentUser) || document.isShared()
            EntityPermissionAvailableValues.OWN_GROUP_SHARED -> document.isOwn(currentUser) || document.isInGroup(currentUser) || document.isShared()
        }
    }
}

private fun String?.evaluateTaskPermission(
    currentEmployee: Employee,
    task: Task
): Boolean {
    // The receiver must be the name of a TaskPermissionAvailableValues constant. first() throws
    // NoSuchElementException for any other string. Only null is turned into a denial.
    if (this == null) return false
    return TaskPermissionAvailableValues.values().first { it.name == this }.let{
        when(it) {
            TaskPermissionAvailableValues.ALL -> true
            TaskPermissionAvailableValues.NO -> false
            TaskPermissionAvailableValues.AUTHOR -> task.isTaskAuthor(currentEmployee)
            TaskPermissionAvailableValues.ASSIGNEE -> task.isAssignee(currentEmployee)
            TaskPermissionAvailableValues.AUTHOR_OR_ASSIGNEE -> task.isTaskAuthor(currentEmployee) ||
                    task.isAssignee(currentEmployee)
        }
    }
}

/**
 * Uses the same name matching as the document version, so unknown strings throw. Every constant
 * other than NO grants.
 */
private fun String?.evaluateEntityPermission() =
    if (this == null) false
    else EntityPermissionAvailableValues.values().first { it.name == this } != EntityPermissionAvailableValues.NO

/**
 * An employee without an id is never the author, and the comparison is on msId.
 */
private fun Task.isTaskAuthor(currentEmployee: Employee): Boolean {
    val currentId = currentEmployee.id ?: return false
    return currentId.msId == author?.id?.msId
}

/**
 * Uses the same id rules as isTaskAuthor, compared against the task's assignee.
 */
private fun Task.isAssignee(currentEmployee: Employee): Boolean {
    val currentId = currentEmployee.id ?: return false
    return currentId.msId == assignee?.id?.msId
}

private fun CheckableForPermissions.isOwn(currentEmployee: Employee): Boolean {
    // A document without an owner counts as the employee's own, so OWN passes for it.
    val ownerId = owner?.id ?: return true
    return ownerId.msId == currentEmployee.id?.msId
}

private fun CheckableForPermissions.isInGroup(currentEmployee: Employee): Boolean {
    // A missing group counts as matching the employee's group.
    val groupId = group?.id ?: return true
    return groupId.msId == currentEmployee.group?.id?.msId
}

/**
 * An unset shared flag is treated as shared, so OWN_SHARED and OWN_GROUP_SHARED pass for such
 * documents.
 */
private fun CheckableForPermissions.isShared() = shared ?: true
