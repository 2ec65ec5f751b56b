/*
 * Manages a one-time host fallback for API calls. Each failed attempt goes through observeRetries.
 * The first connectivity-type failure points NewRemoteApiManager at the alternative host and
 * signals a retry. A further such failure there sets the host to the remap 1.2 URL and fails, and
 * switching stays off for the rest of this instance's life. Both flags are instance state shared
 * by every request that uses this manager.
 */
package com.evdano.moysklad.mobile.data.managers.hostmanager

import android.util.MalformedJsonException

import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HostManager(
    private val newApiManager: NewRemoteApiManager,
    private val analytics: Analytics
): IHostManager {

    companion object {
        @Deprecated("Пока оставляем этот урл, так как на нем remap 1.1")
        private const val defaultUrl = "https://online.vendor.example/api/"
        private const val alternativeUrl = "https://online-alt.vendor.example/api/"
    }

    private var isUsingAlternativeUrl = false
    /**
     * Once set, this is never cleared, so every later error passes straight through.
     */
    private var urlWasSwitchedBefore = false

    override fun observeRetries(
        error: Throwable
    ): Flowable<RetryEvent> {

        // Emits at most one RetryEvent and never completes: retryWhen resubscribes the source on
        // that item, while onError ends the chain with the given error.
        return Flowable.create({ emitter ->
            if (!urlWasSwitchedBefore) {
                // Only connectivity-related errors trigger a switch to the alternative host
                if (
                    when (error) {
                        is UnknownHostException,
                        is ConnectException,
                        is NoRouteToHostException,
                        is MalformedJsonException,
                        is SocketException,
                        is SocketTimeoutException -> true
                        else -> false
                    }
                ) {
                    if (!isUsingAlternativeUrl) {
                        switchToAlternativeUrl()
                        emitter.onNext(RetryEvent())
                    } else {
                        // Second connectivity failure on the alternative host: the host goes to
                        // the remap 1.2 URL rather than defaultUrl, then the error surfaces.
                        switchToDefaultUrl()
                        emitter.onError(error)
                    }
                } else {
                    emitter.onError(error)
                }
            } else {
                emitter.onError(error)
            }
        }, BackpressureStrategy.BUFFER)
    }

    private fun switchToAlternativeUrl() {
        newApiManager.host = alternativeUrl
        isUsingAlternativeUrl = true
    }

    private fun switchToDefaultUrl() {
        newApiManager.host = IHostManager.defaultUrlRemap12
        isUsingAlternativeUrl = false
        urlWasSwitchedBefore = true
    }

    override fun sendAnalytics(event: AnalyticConstants.AuthorizationEvent, errorMessage: String?) {
        // Picks alternativeUrl while on the alternative host, otherwise the companion defaultUrl;
        // the elvis only takes effect in the else branch.
        val host = if (isUsingAlternativeUrl) {
            alternativeUrl
        } else {
            null
        } ?: defaultUrl

        analytics.sendAuthorizationEvent(event, host, errorMessage)
    }

}
