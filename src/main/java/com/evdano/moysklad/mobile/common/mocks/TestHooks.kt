/*
 * Each extension reads the delay when it is called, while the chain is built, not when it is
 * subscribed. Changing repositoryDelayMillis later affects only chains built afterwards. Zero or
 * negative values return the source itself. A value such as 500 subscribes the source 500 ms after
 * subscription, on RxJava's computation scheduler.
 */
package com.evdano.moysklad.mobile.common.mocks

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Hooks that tests and mock builds set to slow the repositories' calls down. Nothing sets them in
 * the app, so applyTestHooks then returns its source unchanged.
 */
object TestHooks {
    /**
     * Delay before every repository call subscribes; 0 adds none.
     */
    @Volatile
    @JvmStatic
    var repositoryDelayMillis: Long = 0
}

fun <T> Observable<T>.applyTestHooks(): Observable<T> =
    TestHooks.repositoryDelayMillis.let { if (it > 0) delaySubscription(it, TimeUnit.MILLISECONDS) else this }

fun <T> Flowable<T>.applyTestHooks(): Flowable<T> =
    TestHooks.repositoryDelayMillis.let { if (it > 0) delaySubscription(it, TimeUnit.MILLISECONDS) else this }

fun <T> Single<T>.applyTestHooks(): Single<T> =
    TestHooks.repositoryDelayMillis.let { if (it > 0) delaySubscription(it, TimeUnit.MILLISECONDS) else this }

fun <T> Maybe<T>.applyTestHooks(): Maybe<T> =
    TestHooks.repositoryDelayMillis.let { if (it > 0) delaySubscription(it, TimeUnit.MILLISECONDS) else this }

fun Completable.applyTestHooks(): Completable =
    TestHooks.repositoryDelayMillis.let { if (it > 0) delaySubscription(it, TimeUnit.MILLISECONDS) else this }
