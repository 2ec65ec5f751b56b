/*
 * Registers a new account through the no-auth remote API and tags the request with the app's
 * install referrer. register first obtains the referrer from getRefererInfo, adds a fixed prefix,
 * then passes the result to registerWithReferer, which sends the API call through applyHostManager
 * and the IO schedulers. getRefererInfo wraps the callback-based InstallReferrerClient in a Single
 * that resolves to a constant fallback whenever the referrer cannot be read. When that Single
 * finishes or is disposed, the client connection is closed.
 */
package com.evdano.moysklad.mobile.domain.interactors

import android.util.Log

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.data.api.dto.RegistrationReplyTO
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager
import com.evdano.moysklad.mobile.data.managers.hostmanager.applyHostManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class RegisterInteractor(
        private val apiManager: NewRemoteApiManager,
        internal val installRefererClient: InstallReferrerClient,
        private val hostManager: IHostManager
) : BaseInteractor(), IRegisterInteractor {

    companion object {
        internal const val TAG = "RegisterInteractor"

        private const val NO_PARTNER = "msgoogleplay"
        private const val NO_REFERER = "msgplay"
        private const val REFERER_PREFIX = "MSAndroid"
    }

    /**
     * Stores the no-auth API interface in the inherited mRemoteApiNoAuth field and returns this
     * instance so calls can be chained; destroy sets the field back to null.
     */
    override fun create(): RegisterInteractor {
        mRemoteApiNoAuth = apiManager.getNoAuthApiInterface()
        return this
    }

    /**
     * Example: a referrer of "abc" becomes "MSAndroid_abc", and an unreadable referrer becomes
     * "MSAndroid_msgplay". Every handled path in getRefererInfo emits success rather than an
     * error, so the registration call still runs without a real referrer.
     */
    override fun register(email: String?, phone: String?): Observable<RegistrationReplyTO> =
            getRefererInfo()
                    .map {
                        "${REFERER_PREFIX}_$it"
                    }
                    .flatMapObservable { referer ->
                        registerWithReferer(email, phone, referer)
                    }

    private fun registerWithReferer(email: String?, phone: String?, referer: String) =
            Observable.defer { Observable.just(apiManager.getNoAuthApiInterface()) }
                    .flatMap {
                        // The partner argument is always the fixed NO_PARTNER value; only the
                        // referrer and contact fields vary.
                        it.register(email, NO_PARTNER, referer, phone)
                    }
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .applyHostManager(hostManager, AnalyticConstants.AuthorizationEvent.REGISTRATION)
                    .toObservable()
                    .compose(applySchedulers(SchedulerType.IO))

    private fun getRefererInfo(): Single<String> {
        // Single.create turns the asynchronous setup callbacks into a single emission.
        return Single.create { emitter: SingleEmitter<String> ->
            try {
                installRefererClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                try {
                                    // Connection established
                                    val response: ReferrerDetails = installRefererClient.installReferrer
                                    val referer = response.installReferrer

                                    // Checking isDisposed avoids emitting to a subscriber that has
                                    // already gone away, for example after a cancelled
                                    // registration.
                                    if (!emitter.isDisposed) {
                                        emitter.onSuccess(referer)
                                    }
                                } catch (e: Throwable) {
                                    Log.e(TAG, "error getting referer", e)

                                    if (!emitter.isDisposed) {
                                        // A failure while reading the details also falls back to
                                        // NO_REFERER, so the caller never receives an error from
                                        // this step.
                                        emitter.onSuccess(NO_REFERER)
                                    }
                                }
                            }
                            // Any other response means the referrer can't be read
                            else -> {
                                if (!emitter.isDisposed) {
                                    emitter.onSuccess(NO_REFERER)
                                }
                            }
                        }
                    }

                    // The same listener is passed again, so a reconnection still resolves the same
                    // emitter, but only while it has not been disposed.
                    override fun onInstallReferrerServiceDisconnected() {
                        if (!emitter.isDisposed) {
                            // Reconnect while the referrer is still awaited
                            installRefererClient.startConnection(this)
                        }
                    }
                })
            } catch (e: Throwable) {
                Log.e(TAG, "error starting install referer client", e)

                // If starting the connection throws synchronously, the Single still succeeds with
                // the fallback value.
                emitter.onSuccess(NO_REFERER)
            }
        }
                .doFinally {
                    try {
                        installRefererClient.endConnection()
                    } catch (e: Throwable) {
                        Log.wtf(TAG, "error ending InstallRefererClient connection: ${e.message}")
                    }
                }
    }

    override fun destroy() {
        mRemoteApiNoAuth = null
    }
}
