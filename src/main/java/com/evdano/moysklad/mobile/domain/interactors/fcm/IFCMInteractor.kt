/*
 * Declares the push-token operations as RxJava streams: reading the device ID and token, sending
 * the token to the server, and deleting it. setRemoteApi prepares the connection that sendToken
 * uses, and create narrows the return type to this interface.
 */
package com.evdano.moysklad.mobile.domain.interactors.fcm

import android.content.Context
import com.evdano.moysklad.mobile.data.api.dto.firebasetoken.TokenTO
import com.evdano.moysklad.mobile.domain.interactors.IInteractor
import io.reactivex.Completable
import io.reactivex.Single

interface IFCMInteractor : IInteractor {
    fun sendToken(tokenTO: TokenTO): Single<Boolean>
    fun provideDeviceToken(): Single<String>
    fun provideDeviceId(context: Context): Single<String>
    fun deleteDeviceToken(): Completable
    override fun create(): IFCMInteractor
    fun setRemoteApi()
}
