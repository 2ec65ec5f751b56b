/*
 * Sealed base for actions that point at a single object through actionRefId. Only its subclasses
 * are ever built.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

sealed class EntityRouterAction(
        notificationId: Int?,
        actionType: String?,
        firebaseIntent: Intent? = null,
        val actionRefId: String
) : RouterAction(notificationId, actionType, firebaseIntent)
