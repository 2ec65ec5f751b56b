/*
 * RxJava helpers for disposal, bounded retries, turning errors into fallback values and chaining
 * that tolerates null.
 */
package com.evdano.moysklad.mobile.common.extensions

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.HttpException

private const val DEFAULT_MAX_REPEAT_COUNT = 3

inline fun Disposable.addToDisposable(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * retryCount starts at 1, so with the default 3 the source runs up to 4 times; an HttpException
 * fails at once.
 */
fun Completable.applyRepeater(maxRepeatCount: Int = DEFAULT_MAX_REPEAT_COUNT) = this.retry { retryCount, throwable ->
    // don't retry if exception is HttpException
    retryCount <= maxRepeatCount && throwable !is HttpException
}

/**
 * A null from mapper re-emits the original error, and a value recovers the Single with that value.
 */
fun <T> Single<T>.mapError(mapper: (Throwable) -> T?) = this.onErrorResumeNext {
            mapper(it)?.let { value -> Single.just(value) } ?: Single.error(it)
        }

/**
 * When mapper returns null, the upstream value passes through unchanged.
 */
fun <T> Single<out T>.flatMapIfNotNull(mapper: (T) -> Single<T>?) =
    flatMap { mapper(it) ?: Single.just(it) }

fun <T> Maybe<T>?.toMaybe() = this ?: Maybe.empty()
