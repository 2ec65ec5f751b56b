/*
 * Sealed root of every router action, holding the notification id, action type and original push
 * intent, each of which may be null.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

sealed class RouterAction(
        val notificationId: Int?,
        val actionType: String?,
        val firebaseIntent: Intent?
)
