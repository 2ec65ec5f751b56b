/*
 * Asks to open one customer order, named by actionRefId. Both routers map it to
 * createCustomerOrderIntent, and it passes firebaseIntent ahead of actionRefId to match
 * EntityRouterAction.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

class CustomerOrderRouterAction(
        notificationId: Int?,
        actionType: String?,
        actionRefId: String,
        firebaseIntent: Intent? = null
) : EntityRouterAction(
        notificationId,
        actionType,
        firebaseIntent,
        actionRefId
)
