/*
 * Turns incoming push messages and stored notification models into RouterAction objects that say
 * which screen to open. The push path reads string keys from the message data: refType picks
 * between an action reference, handled by object type in parsePushRouterAction, and a page link,
 * which can only yield a purpose list. The model path matches the notification subclass and builds
 * the matching action, using OPEN as the action type and the hash of the model id as the
 * notification id. Both paths return null when a required reference is missing or the type has no
 * mapping.
 */
package com.evdano.moysklad.mobile.common.navigation

import com.google.firebase.messaging.RemoteMessage
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationGoodCountModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationInvoiceModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationOrderModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationRetailShiftModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationScriptModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationTaskModel
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationType
import com.evdano.moysklad.mobile.domain.model.notifications.ScriptEntityModel

import java.util.UUID

/**
 * A null message gives null. refType is compared with the toString form of ReferenceType, so an
 * absent or unknown refType also gives null.
 */
fun routerActionFactory(notificationId: Int, remoteMessage: RemoteMessage?): RouterAction? {
    return remoteMessage?.let {
        when(it.data["refType"]) {
            ReferenceType.ACTION_REF.toString() -> {
                parsePushRouterAction(it, notificationId)
            }
            ReferenceType.PAGE_LINK.toString() -> {
                // Only a page link equal to the PURPOSE string maps to an action, and any other
                // page link gives null.
                if (remoteMessage.data["pageLink"] == PlatformObjectTypes.PURPOSE.toString()) {
                    val notificationActionType = remoteMessage.data["notificationActionType"] ?: ""
                    PurposeListRouterAction(notificationId, notificationActionType)
                } else null
            }
            else -> null
        }
    }
}

/**
 * Missing data keys fall back to empty strings, so an absent actionRef.id still yields an action
 * with an empty id for every type except GOOD. Each action built here carries the message
 * converted by toIntent.
 */
private fun parsePushRouterAction(remoteMessage: RemoteMessage, notificationId: Int): RouterAction? {
    val notificationActionType = remoteMessage.data["notificationActionType"] ?: ""
    val actionRefId = remoteMessage.data["actionRef.id"] ?: ""
    val actionRefObjectType = remoteMessage.data["actionRef.objectType"] ?: ""
    // Dispatch uses the toString form of PlatformObjectTypes, and an object type with no branch
    // gives null.
    return when (actionRefObjectType) {
        PlatformObjectTypes.PURPOSE.toString() -> {
            PurposeRouterAction(notificationId, notificationActionType, actionRefId, remoteMessage.toIntent())
        }
        PlatformObjectTypes.CUSTOMERORDER.toString() -> {
            CustomerOrderRouterAction(notificationId, notificationActionType, actionRefId, remoteMessage.toIntent())
        }
        PlatformObjectTypes.RETAILSHIFT.toString() -> {
            RetailStoreRouterAction(notificationId, notificationActionType, actionRefId, remoteMessage.toIntent())
        }
        PlatformObjectTypes.INVOICEOUT.toString() -> {
            InvoiceOutRouterAction(notificationId, notificationActionType, actionRefId, remoteMessage.toIntent())
        }
        PlatformObjectTypes.GOOD.toString() -> {
            // The product href is built from the current API host; without it there is nothing to open
            val goodHost = NewRemoteApiManager.host ?: return null
            // With host H and id abc, href becomes H/api/remap/1.2/entity/product/abc, and the
            // same id is also passed as productId.
            GoodCountToLowRouterAction(
                    notificationId = notificationId,
                    actionType = notificationActionType,
                    firebaseIntent = remoteMessage.toIntent(),
                    productType = EntityType.PRODUCT.toString(),
                    href = "$goodHost/api/remap/1.2/entity/product/$actionRefId",
                    productId = actionRefId,
                    productName = remoteMessage.data["actionRef.name"] ?: ""
            )
        }
        // These four document types share one action type, and the entity type comes from the
        // lowercased object type passed to EntityType.getTypeSafe.
        PlatformObjectTypes.PURCHASEORDER.toString(),
        PlatformObjectTypes.INVOICEIN.toString(),
        PlatformObjectTypes.SUPPLY.toString(),
        PlatformObjectTypes.DEMAND.toString() -> {
            ScriptRouterAction(
                    notificationId = notificationId,
                    actionType = notificationActionType,
                    firebaseIntent = remoteMessage.toIntent(),
                    type = EntityType.getTypeSafe(actionRefObjectType.lowercase()),
                    id = actionRefId
            )
        }
        else -> null
    }
}

/**
 * A notification model has no Int id of its own, so each action takes the hashCode of the model id
 * as its notification id.
 */
fun routerActionFactory(notificationModel: NotificationModel): RouterAction? {
    return when (notificationModel) {
        is NotificationOrderModel -> {
            // An order notification without an orderId maps to null.
            notificationModel.orderId?.let { orderId ->
                CustomerOrderRouterAction(
                        notificationId = notificationModel.id.hashCode(),
                        actionType = PlatformActionType.OPEN.toString(),
                        actionRefId = orderId
                )
            }
        }
        is NotificationTaskModel -> {
            // A deleted-task notification opens the purpose list, which needs no task id; every
            // other task notification needs task.id and gives null without it.
            if (notificationModel.type == NotificationType.NotificationTaskDeleted) {
                PurposeListRouterAction(
                        notificationId = notificationModel.id.hashCode(),
                        actionType = PlatformActionType.OPEN.toString()
                )
            } else {
                notificationModel.task.id?.let { taskId ->
                    PurposeRouterAction(
                            notificationId = notificationModel.id.hashCode(),
                            actionType = PlatformActionType.OPEN.toString(),
                            actionRefId = taskId
                    )
                }
            }
        }
        is NotificationRetailShiftModel -> {
            // This return exits the whole function, so a retail store without an href maps to
            // null.
            val storeHref = notificationModel.retailStore.href ?: return null
            val shiftHref = notificationModel.retailShift.href
            return if (shiftHref == null) null else {
                // Both the store href and the shift href are required. UUID.fromString throws
                // IllegalArgumentException when the shift id is not a valid UUID, so a malformed
                // id raises an exception instead of returning null.
                RetailStoreRouterAction(
                    notificationId = notificationModel.id.hashCode(),
                    actionType = PlatformActionType.OPEN.toString(),
                    actionRefId = storeHref,
                    firebaseIntent = null,
                    retailStoreName = notificationModel.retailStore.name,
                    retailShiftId = Id(
                        type = EntityType.RETAIL_SHIFT,
                        href = shiftHref,
                        msId = UUID.fromString(notificationModel.retailShift.id)
                    )
                )
            }
        }
        is NotificationGoodCountModel -> {
            // Only the href is required, and a missing goodType, goodId or name becomes an empty
            // string.
            notificationModel.href?.let { href ->
                GoodCountToLowRouterAction(
                    notificationId = notificationModel.id.hashCode(),
                    actionType = PlatformActionType.OPEN.toString(),
                    firebaseIntent = null,
                    productType = notificationModel.goodType ?: "",
                    href = href,
                    productId = notificationModel.goodId ?: "",
                    productName = notificationModel.name ?: ""
                )
            }
        }
        is NotificationInvoiceModel -> {
            notificationModel.invoiceId?.let { invoiceId ->
                InvoiceOutRouterAction(
                    notificationId = notificationModel.id.hashCode(),
                    actionType = PlatformActionType.OPEN.toString(),
                    actionRefId = invoiceId
                )
            }
        }
        is NotificationScriptModel -> {
            // A script notification always maps to an action, since the helper reads only the
            // entity's type and id.
            scriptRouterAction(notificationModel.id.hashCode(), notificationModel.entity)
        }
        else -> null
    }
}

/**
 * Relies on the ScriptRouterAction defaults, so the action gets the OPEN action type and no
 * intent.
 */
private fun scriptRouterAction(id: Int, entity: ScriptEntityModel) = ScriptRouterAction(
        notificationId = id,
        type = entity.type,
        id = entity.id
)
