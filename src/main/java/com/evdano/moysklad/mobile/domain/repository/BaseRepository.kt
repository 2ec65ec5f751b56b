/*
 * Gives repositories one onIo extension for each RxJava type: each applies applyTestHooks, then
 * subscribes on the io scheduler and delivers results on the Android main thread. Subclasses end
 * their chains with onIo, so the work starts off the main thread and callers get results on it.
 */
package com.evdano.moysklad.mobile.domain.repository

import com.evdano.moysklad.mobile.common.mocks.applyTestHooks

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class BaseRepository {

    /**
     * applyTestHooks runs first, so the stream it returns is the one being scheduled; observeOn
     * moves only the calls that follow it to the main thread.
     */
    protected fun <T> Observable<T>.onIo(): Observable<T> = applyTestHooks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    protected fun <T> Flowable<T>.onIo(): Flowable<T> = applyTestHooks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    protected fun <T> Single<T>.onIo(): Single<T> = applyTestHooks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    protected fun <T> Maybe<T>.onIo(): Maybe<T> = applyTestHooks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    protected fun Completable.onIo(): Completable = applyTestHooks()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
