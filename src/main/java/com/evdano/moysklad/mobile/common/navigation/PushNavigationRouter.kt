/*
 * Builds the PendingIntent that a push notification fires. navigateTo combines three things: the
 * notification id as request code, an Intent chosen by action type, and flags chosen by action
 * type. Every intent also gets the original push intent as an extra. A null action or any type
 * without its own branch falls back to the login activity intent.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.evdano.moysklad.mobile.common.navigation.utils.createCustomerOrderIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createGoodIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createInvoiceIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createLoginActivityIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createScriptAction
import com.evdano.moysklad.mobile.common.navigation.utils.createTaskIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createTaskListIntent

class PushNavigationRouter(val context: Context) {

    companion object {
        const val ARG_ACTIVITY_CLASS = "activityClass"
    }

    fun navigateTo(routerAction: RouterAction?): PendingIntent {
        // The request code is notificationId, or 0 when the action or its id is null. Intents with
        // the same request code and an equal Intent share one PendingIntent.
        return PendingIntent.getActivity(
                context,
                routerAction?.notificationId ?: 0,
                routerActionToIntent(routerAction),
                providePendingIntent(routerAction))
    }

    private fun routerActionToIntent(routerAction: RouterAction?): Intent {
        // The else branch covers null and also RetailStoreRouterAction, so a retail store push
        // opens the login intent here even though NavigationRouter routes that action elsewhere.
        val intent: Intent = when (routerAction) {
            is PurposeListRouterAction -> createTaskListIntent(context, routerAction)
            is CustomerOrderRouterAction -> createCustomerOrderIntent(context, routerAction)
            is PurposeRouterAction -> createTaskIntent(context, routerAction)
            is InvoiceOutRouterAction -> createInvoiceIntent(context, routerAction)
            is GoodCountToLowRouterAction -> createGoodIntent(context, routerAction)
            is ScriptRouterAction -> createScriptAction(context, routerAction)
            else -> createLoginActivityIntent(context)
        }
        // The pushIntent extra is null when the action is null or carries no firebaseIntent.
        intent.putExtra("pushIntent", routerAction?.firebaseIntent)
        return intent
    }

    /**
     * A retail store action uses FLAG_UPDATE_CURRENT, so an existing matching PendingIntent keeps
     * its identity but takes the new extras. Every other action uses FLAG_ONE_SHOT, so its
     * PendingIntent can be sent only once. FLAG_IMMUTABLE is set in both cases.
     */
    private fun providePendingIntent(routerAction: RouterAction?): Int {
        if (routerAction is RetailStoreRouterAction) {
            return PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
    }
}
