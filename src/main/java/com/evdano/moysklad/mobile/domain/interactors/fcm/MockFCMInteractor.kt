/*
 * Implements the interface with constant, immediate results and never calls Firebase or the
 * server. sendToken always emits true, deleteDeviceToken completes at once, setRemoteApi does
 * nothing, and create returns this instance.
 */
package com.evdano.moysklad.mobile.domain.interactors.fcm

import android.content.Context
import com.evdano.moysklad.mobile.data.api.dto.firebasetoken.TokenTO
import com.evdano.moysklad.mobile.domain.interactors.BaseInteractor
import io.reactivex.Completable
import io.reactivex.Single

class MockFCMInteractor : BaseInteractor(), IFCMInteractor {

    override fun provideDeviceId(context: Context): Single<String> = Single.just("")

    override fun provideDeviceToken(): Single<String> = Single.just("")

    override fun sendToken(tokenTO: TokenTO): Single<Boolean> = Single.just(true)

    override fun deleteDeviceToken(): Completable = Completable.complete()

    override fun create(): MockFCMInteractor = this

    override fun setRemoteApi() {}
}
