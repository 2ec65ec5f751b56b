/*
 * Supplies an API client built from the manager and the current user; because api is a getter,
 * each access calls getApiInterface again, passing null when the user has no auth.
 */
package com.evdano.moysklad.mobile.domain.repository

import com.evdano.moysklad.mobile.data.DataLayerUtils
import com.evdano.moysklad.mobile.data.api.NewMoySkladApi
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.model.CurrentUser

interface RepositoryWithApiMixin {
    val newRemoteApiManager: NewRemoteApiManager
    val currentUser: CurrentUser

    // API client authorized with the current user's credentials, if any
    val api: NewMoySkladApi
        get() = newRemoteApiManager.getApiInterface(
            currentUser.auth?.run { DataLayerUtils.getB64Auth(user, password) }
        )
}
