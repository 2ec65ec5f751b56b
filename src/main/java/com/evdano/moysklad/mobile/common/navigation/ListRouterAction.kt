/*
 * Sealed base for actions that open a list rather than one object, so they carry no reference id.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

sealed class ListRouterAction(
        notificationId: Int?,
        actionType: String?,
        firebaseIntent: Intent? = null
) : RouterAction(notificationId, actionType, firebaseIntent)
