/*
 * Asks to open one outgoing invoice, named by actionRefId. Both routers map it to
 * createInvoiceIntent, and firebaseIntent is passed before actionRefId.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

class InvoiceOutRouterAction(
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
