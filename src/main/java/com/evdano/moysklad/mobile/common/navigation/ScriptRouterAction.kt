/*
 * Router action that points at an entity by its EntityType and string id, with the OPEN action
 * type and no intent by default.
 */
package com.evdano.moysklad.mobile.common.navigation

import android.content.Intent

import com.evdano.moysklad.mobile.domain.model.EntityType

class ScriptRouterAction(
        notificationId: Int?,
        actionType: String = PlatformActionType.OPEN.toString(),
        firebaseIntent: Intent? = null,
        val type: EntityType,
        val id: String
) : RouterAction(notificationId, actionType, firebaseIntent)
