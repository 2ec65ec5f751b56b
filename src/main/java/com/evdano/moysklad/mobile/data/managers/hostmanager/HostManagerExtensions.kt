/*
 * Attaches the host fallback to Flowable and Completable sources: each error is passed to
 * observeRetries to decide on resubscription, and the authorization analytics event is sent on the
 * outcome.
 */
package com.evdano.moysklad.mobile.data.managers.hostmanager

import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants

import io.reactivex.Completable
import io.reactivex.Flowable

fun <T>Flowable<T>.applyHostManager(hostManager: IHostManager, event: AnalyticConstants.AuthorizationEvent): Flowable<T> {
    return this.retryWhen { errorsHandler ->
        errorsHandler.flatMap { error ->
            hostManager.observeRetries(error)
        }
    }
        .doOnError { e -> hostManager.sendAnalytics(event, e.message) }
        .doOnNext { hostManager.sendAnalytics(event) }
}

fun Completable.applyHostManager(hostManager: IHostManager, event: AnalyticConstants.AuthorizationEvent): Completable {
    return this.retryWhen { errorsHandler ->
        errorsHandler.flatMap { error ->
            hostManager.observeRetries(error)
        }
    }
        .doOnError { e -> hostManager.sendAnalytics(event, e.message) }
        .doOnComplete { hostManager.sendAnalytics(event) }
}
