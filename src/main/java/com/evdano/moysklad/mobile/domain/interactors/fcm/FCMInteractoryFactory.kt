/*
 * Returns a new FCMInteractor on each call, typed as the interface.
 */
package com.evdano.moysklad.mobile.domain.interactors.fcm

class FCMInteractoryFactory {
    fun make(): IFCMInteractor = FCMInteractor()
}
