/*
 * Base for interactors that puts thread scheduling onto RxJava streams. Subclasses compose their
 * Observable, Single or Completable chains with the matching transformer. The transformer picks
 * the thread that subscribes and runs the upstream work, and moves every result back to the
 * Android main thread. Each stream first passes through an applyHooks overload, which returns its
 * input unchanged. create() and destroy() come from IInteractor; here create() returns the same
 * instance and destroy() does nothing.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.data.api.MoySkladApiNoAuth;
import com.evdano.moysklad.mobile.data.api.NewMoySkladApi;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseInteractor implements IInteractor {

    public static final int BASE_LIST_REQUEST_LIMIT = 100;

    protected MoySkladApiNoAuth mRemoteApiNoAuth;
    /**
     * Subclasses assign this API client in their own create(); nothing in this class sets it.
     */
    protected NewMoySkladApi mNewRemoteApi;

    /**
     * UI subscribes on the main thread, IO on the shared io pool and SINGLE on the single-thread
     * scheduler. In all three cases observeOn delivers results on the main thread, so subscribers
     * can touch views.
     */
    protected <T> ObservableTransformer<T, T> applySchedulers(final SchedulerType schedulersType) {

        switch (schedulersType) {
            case UI:

                return observable -> applyHooks(observable)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());

            case IO:

                return observable -> applyHooks(observable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            case SINGLE:

                return observable -> applyHooks(observable)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread());

            default: return null;

        }

    }

    /**
     * Identity pass-through applied before scheduling so every stream goes through one place; the
     * Single, Maybe and Completable overloads do the same.
     */
    private <T> Observable<T> applyHooks(Observable<T> observable) {
        return observable;
    }

    /**
     * Same thread choice as applySchedulers, for Single chains.
     */
    protected <T> SingleTransformer<T, T> applySingleSchedulers(final SchedulerType schedulersType) {

        switch (schedulersType) {

            case UI:

                return single -> applyHooks(single)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());

            case IO:

                return single -> applyHooks(single)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            case SINGLE:

                return single -> applyHooks(single)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread());

            default: return null;

        }

    }

    private <T> Single<T> applyHooks(Single<T> single) {
        return single;
    }

    private <T> Maybe<T> applyHooks(Maybe<T> maybe) {
        return maybe;
    }

    /**
     * Same thread choice again for Completable, which carries no value, so the transformer needs
     * no type parameter.
     */
    protected CompletableTransformer applyCompletableSchedulers(final SchedulerType schedulerType) {

        switch (schedulerType) {

            case UI:

                return completable -> applyHooks(completable)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());

            case IO:

                return completable -> applyHooks(completable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

            case SINGLE:

                return completable -> applyHooks(completable)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread());

            default: return null;

        }

    }

    private Completable applyHooks(Completable completable) {
        return completable;
    }

    @Override
    public IInteractor create(){
        return this;
    }

    @Override
    public void destroy(){

    }

}
