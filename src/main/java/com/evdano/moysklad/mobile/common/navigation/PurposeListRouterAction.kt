/*
 * Asks to open the list of purposes and carries no object id. Both routers map it to
 * createTaskListIntent.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

class PurposeListRouterAction(
        notificationId: Int?,
        actionType: String?,
        firebaseIntent: Intent? = null
) : ListRouterAction(
        notificationId,
        actionType,
        firebaseIntent
)
