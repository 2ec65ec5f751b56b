/*
 * Builds the Intents that open app screens from push-notification router actions. Every builder
 * except the login one fills a Bundle with a "notificationIntent" flag, the notification id when
 * the action has one, and screen-specific extras. It then hands the Bundle to
 * provideActivityIntent, which also records the target activity class and sets the task flag and
 * action. The login builder sets its flags and extra directly instead. No state is shared between
 * the functions, so they can be called in any order.
 */
package com.evdano.moysklad.mobile.common.navigation.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evdano.moysklad.mobile.MainActivity
import com.evdano.moysklad.mobile.common.navigation.CustomerOrderRouterAction
import com.evdano.moysklad.mobile.common.navigation.GoodCountToLowRouterAction
import com.evdano.moysklad.mobile.common.navigation.InvoiceOutRouterAction
import com.evdano.moysklad.mobile.common.navigation.PlatformActionType
import com.evdano.moysklad.mobile.common.navigation.PurposeListRouterAction
import com.evdano.moysklad.mobile.common.navigation.PurposeRouterAction
import com.evdano.moysklad.mobile.common.navigation.PushNavigationRouter
import com.evdano.moysklad.mobile.common.navigation.RetailStoreRouterAction
import com.evdano.moysklad.mobile.common.navigation.ScriptRouterAction
import com.evdano.moysklad.mobile.common.navigation.dto.IdPayload
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity
import com.evdano.moysklad.mobile.view.good.GoodOperation
import com.evdano.moysklad.mobile.view.login.LoginActivity
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.RetailStoreStatActivity
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity
import java.math.BigDecimal
import java.util.UUID

/**
 * Opens the task list inside MainActivity's content switcher rather than starting a separate
 * activity.
 */
fun createTaskListIntent(context: Context, routerAction: PurposeListRouterAction): Intent {
    val bundle = Bundle().apply {
        putBoolean("notificationIntent", true)
        routerAction.notificationId?.let { putInt("notificationId", it) }
        putInt(MainActivity.ARG_FRAGMENT_TO_SHOW, MainActivity.CONTENT_TASK)
    }
    return provideActivityIntent(context, MainActivity::class.java, bundle)
}

fun createTaskIntent(context: Context,routerAction: PurposeRouterAction): Intent {
    val bundle = Bundle().apply {
        putBoolean("notificationIntent", true)
        routerAction.notificationId?.let { putInt("notificationId", it) }

        // UUID.fromString throws IllegalArgumentException when actionRefId is not in UUID form,
        // and href is left empty here.
        putSerializable("activity_payload", IdPayload(Id(
                type = EntityType.TASK,
                msId = UUID.fromString(routerAction.actionRefId),
                href = ""
        )))
    }
    return provideActivityIntent(context, TaskViewActivity::class.java, bundle)
}

fun createCustomerOrderIntent(context: Context, routerAction: CustomerOrderRouterAction): Intent {
    val bundle = Bundle().apply {
        putBoolean("notificationIntent", true)
        routerAction.notificationId?.let { putInt("notificationId", it) }

        val documentId = Id(
                type = EntityType.CUSTOMER_ORDER,
                msId = UUID.fromString(routerAction.actionRefId),
                href = ""
        )

        putSerializable("documentId", documentId)
        putSerializable("documentType", EntityType.CUSTOMER_ORDER)

        // Only an actionType equal to the string form of PlatformActionType.OPEN opens read-only.
        // Any other value, including null or an unknown type, opens the order for editing.
        val operation = if (routerAction.actionType == PlatformActionType.OPEN.toString()) {
            DocumentOperation.READ
        } else {
            DocumentOperation.EDIT
        }

        putSerializable("operation", operation)
    }
    return provideActivityIntent(context, DocumentBaseActivity::class.java, bundle)
}

fun createInvoiceIntent(context: Context, routerAction: InvoiceOutRouterAction): Intent {
    val bundle = Bundle().apply {
        putBoolean("notificationIntent", true)
        routerAction.notificationId?.let { putInt("notificationId", it) }

        val documentId = Id(
                type = EntityType.INVOICE_OUT,
                msId = UUID.fromString(routerAction.actionRefId),
                href = ""
        )

        putSerializable("documentId", documentId)
        putSerializable("documentType", EntityType.INVOICE_OUT)

        // Uses the same rule as customer orders: OPEN gives READ and anything else gives EDIT.
        val operation = if (routerAction.actionType == PlatformActionType.OPEN.toString()) {
            DocumentOperation.READ
        } else {
            DocumentOperation.EDIT
        }

        putSerializable("operation", operation)
    }
    return provideActivityIntent(context, DocumentBaseActivity::class.java, bundle)
}

/**
 * Unlike the order and invoice builders, this one takes the entity type from the action, uses
 * routerAction.id rather than actionRefId, and always opens in READ mode.
 */
fun createScriptAction(context: Context, routerAction: ScriptRouterAction): Intent {
    val bundle = Bundle().apply {
        putBoolean("notificationIntent", true)
        routerAction.notificationId?.let { putInt("notificationId", it) }

        val documentId = Id(
                type = routerAction.type,
                msId = UUID.fromString(routerAction.id),
                href = ""
        )

        putSerializable("documentId", documentId)
        putSerializable("operation", DocumentOperation.READ)
        putSerializable("documentType", routerAction.type)
    }
    return provideActivityIntent(context, DocumentBaseActivity::class.java, bundle)
}

fun createRetailStoreIntent(context: Context, routerAction: RetailStoreRouterAction): Intent {
    val bundle = Bundle().apply {
        putBoolean("notificationIntent", true)
        // Passes the whole actionRefId along with a UUID parsed from the text after its last
        // slash. For "x/y/<uuid>" only "<uuid>" is parsed; when there is no slash, the whole
        // string is parsed and must itself be a UUID.
        putSerializable("STORE_ID", Id(
                EntityType.RETAIL_STORE,
                routerAction.actionRefId,
                UUID.fromString(routerAction.actionRefId.substringAfterLast("/"))
        ))
        // A missing store name becomes an empty string, so the extra is always present.
        putString("STORE_NAME", routerAction.retailStoreName.orEmpty())
        routerAction.notificationId?.let { putInt("notificationId", it) }
        putSerializable("documentType", EntityType.RETAIL_STORE)
    }
    return provideActivityIntent(context, RetailStoreStatActivity::class.java, bundle)
}

fun createGoodIntent(context: Context, routerAction: GoodCountToLowRouterAction): Intent {
    val bundle = Bundle().apply {
        putBoolean("notificationIntent", true)
        routerAction.notificationId?.let { putInt("notificationId", it) }

        putSerializable("operation", GoodOperation.VIEW)
        // productId must be a UUID string, or this throws before the intent is built.
        putSerializable("assortment_id", Id(
                EntityType.PRODUCT,
                routerAction.href,
                UUID.fromString(routerAction.productId)))
        putString("productType", routerAction.productType)
        putString("productName", routerAction.productName)
        // All four quantity extras are set to BigDecimal.ZERO instead of being taken from the
        // action.
        putSerializable("inTransit", BigDecimal.ZERO)
        putSerializable("reserve", BigDecimal.ZERO)
        putSerializable("stock", BigDecimal.ZERO)
        putSerializable("quantity", BigDecimal.ZERO)
    }
    return provideActivityIntent(context, GoodBaseActivity::class.java, bundle)
}

/**
 * Skips provideActivityIntent, so this intent carries no activity-class extra and no unique
 * action. It starts like a launcher entry in a new task.
 */
fun createLoginActivityIntent(context: Context): Intent {
    val intent = Intent(context, LoginActivity::class.java).apply {
        action = Intent.ACTION_MAIN
        addCategory(Intent.CATEGORY_LAUNCHER)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    intent.putExtra("notificationIntent", true)
    return intent
}

/**
 * Stores the activity class into the caller's Bundle before copying it into the intent. A null
 * Bundle produces an intent with no extras and no class entry.
 */
private fun <T : BaseAppActivity> provideActivityIntent(
        context: Context,
        activityClass: Class<T>,
        extras: Bundle?): Intent {
    val intent = Intent(context, activityClass)
    extras?.putSerializable(PushNavigationRouter.ARG_ACTIVITY_CLASS, activityClass)
    extras?.let(intent::putExtras)
    // Assigning replaces any earlier flags. NEW_TASK is needed when context is not an Activity.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // A millisecond timestamp as the action makes each intent differ under Intent.filterEquals, so
    // PendingIntents built from them do not collapse into one with stale extras. Two intents built
    // in the same millisecond would still match.
    intent.action = System.currentTimeMillis().toString()

    return intent
}
