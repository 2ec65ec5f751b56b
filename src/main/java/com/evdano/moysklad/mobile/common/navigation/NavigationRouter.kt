/*
 * Turns a RouterAction into an Intent for direct in-app navigation by giving each concrete action
 * type its own builder from the navigation utils. Unlike PushNavigationRouter, it has a branch for
 * RetailStoreRouterAction and has no fallback branch.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Context
import android.content.Intent

import com.evdano.moysklad.mobile.common.navigation.utils.createCustomerOrderIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createGoodIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createInvoiceIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createRetailStoreIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createScriptAction
import com.evdano.moysklad.mobile.common.navigation.utils.createTaskIntent
import com.evdano.moysklad.mobile.common.navigation.utils.createTaskListIntent

class NavigationRouter(val context: Context) {
    /**
     * Because RouterAction and its sealed subclasses are sealed, this when expression must list
     * every concrete subclass. Adding a new action will fail to compile until a branch is added
     * here. The abstract bases EntityRouterAction and ListRouterAction need no branches because
     * they are never built themselves.
     */
    fun feedRouterActionToIntent(routerAction: RouterAction): Intent {
        return when(routerAction) {
            is PurposeListRouterAction -> createTaskListIntent(context, routerAction)
            is CustomerOrderRouterAction -> createCustomerOrderIntent(context, routerAction)
            is PurposeRouterAction -> createTaskIntent(context, routerAction)
            is RetailStoreRouterAction -> createRetailStoreIntent(context, routerAction)
            is GoodCountToLowRouterAction -> createGoodIntent(context, routerAction)
            is InvoiceOutRouterAction -> createInvoiceIntent(context, routerAction)
            is ScriptRouterAction -> createScriptAction(context, routerAction)
        }
    }
}
