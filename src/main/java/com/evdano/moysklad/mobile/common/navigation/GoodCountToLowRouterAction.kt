/*
 * Describes a product whose count is low, carrying its type, href, id and name. It extends
 * RouterAction directly, so it has no actionRefId.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

class GoodCountToLowRouterAction(
        notificationId: Int?,
        actionType: String?,
        firebaseIntent: Intent? = null,
        val productType: String,
        val href: String,
        val productId: String,
        val productName: String
) : RouterAction(notificationId, actionType, firebaseIntent)
