/*
 * Points at a retail store through actionRefId, with an optional store name and retail shift Id.
 * NavigationRouter sends it to createRetailStoreIntent. PushNavigationRouter instead falls back to
 * the login intent for it but gives it FLAG_UPDATE_CURRENT.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

import com.evdano.moysklad.mobile.domain.model.common.Id

class RetailStoreRouterAction(
        notificationId: Int?,
        actionType: String?,
        actionRefId: String,
        firebaseIntent: Intent? = null,
        val retailStoreName: String? = null,
        val retailShiftId: Id? = null
) : EntityRouterAction(
        notificationId,
        actionType,
        firebaseIntent,
        actionRefId
)
