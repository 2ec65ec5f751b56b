/*
 * Base presenter for paged simple lists. subscribe resets paging and requests the first page, and
 * fetchEntityList appends pages from the subclass's observable until a short page marks the end.
 * Errors hide the progress indicator before handleError. onCreate must run first so that a
 * logged-in user gets the interactor and preferences.
 */
package com.evdano.moysklad.mobile.view.simplelist

import android.content.Context

import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.domain.interactors.DashboardInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDashboardInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.baselist.BaseListPresenter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListView
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.InitData

import io.reactivex.Observable

abstract class SimpleListPresenter(context: Context, initData: InitData) :
    BaseListPresenter<BaseListView>(context, initData) {

    var mInteractor: IDashboardInteractor? = null
    var mAppPreference: AppPreferences? = null
    private var isLastBatch: Boolean = false

    /**
     * When no user is logged in, mInteractor and mAppPreference stay null and the login screen
     * opens.
     */
    override fun onCreate(view: IView?) {
        super.onCreate(view)
        if (CurrentUser.isLogged()) {
            mInteractor = DashboardInteractor().create()
            mAppPreference = AppPreferences(context)
        } else {
            mView?.openLoginScreen()
        }
    }

    override fun subscribe() {
        super.subscribe()
        mOffset = 0
        mView?.lastBatch(false)
        mView?.showProgressUi(true)
        isLastBatch = false
        mList.clear()
        fetchEntityList(mCount, mOffset, initData, mList)
    }

    abstract fun provideEntityListObservable(count: Int, offset: Int, initData: InitData): Observable<MutableList<BaseListViewModel>>?

    override fun fetchEntityList(
        count: Int,
        offset: Int,
        initData: InitData?,
        mList: ArrayList<BaseListViewModel>
    ) {
        // Stops once a short page has been seen, until subscribe resets isLastBatch. Earlier
        // subscriptions are cleared first so only this request delivers results, and a null
        // observable from the subclass throws.
        if (isLastBatch || initData == null) return
        mView?.showMainUi(true)
        mSubscription.clear()
        val observable = provideEntityListObservable(count, offset, initData)!!
        val onError = provideOnError()
        mSubscription.add(
            observable.subscribe({
                // The offset grows by mCount per page: with mCount 20, a full page of 20 moves it
                // to 20, and a following page of 7 sets the last-batch state.
                mOffset += mCount
                mList.addAll(it)
                if (it.size < count) {
                    mView?.lastBatch(true)
                    isLastBatch = true
                }
                mView?.updateList(mList)
                mView?.showProgressUi(false)
            }, { onError(it) }))
    }

    private fun provideOnError(): (Throwable) -> Unit = {
        mView?.showProgressUi(false)
        handleError(it)
    }
}
