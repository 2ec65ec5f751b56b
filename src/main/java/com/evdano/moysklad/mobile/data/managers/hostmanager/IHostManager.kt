/*
 * Defines the host fallback used by applyHostManager: observeRetries turns an error into retry
 * signals or a failure, and sendAnalytics reports an authorization event with an optional message.
 */
package com.evdano.moysklad.mobile.data.managers.hostmanager

import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants

import io.reactivex.Flowable

interface IHostManager {

    companion object {
        const val defaultUrlRemap12 = "https://api.vendor.example/api/"
    }

    fun observeRetries(error: Throwable): Flowable<RetryEvent>

    fun sendAnalytics(event: AnalyticConstants.AuthorizationEvent, errorMessage: String? = null)
}
