/*
 * Loads account balances through the dashboard interactor, maps them to list rows and hands them
 * to the view. Loading starts as soon as the view subscribes. The paging values inherited from the
 * base list are passed in, but the request itself takes no count or offset.
 */
package com.evdano.moysklad.mobile.view.statistics.moneyonaccounts

import android.content.Context

import com.evdano.moysklad.mobile.domain.interactors.INewDashboardInteractor
import com.evdano.moysklad.mobile.domain.interactors.NewDashboardInteractor
import com.evdano.moysklad.mobile.view.base.baselist.BaseListPresenter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.EmptyData
import com.evdano.moysklad.mobile.view.base.baselist.InitData
import com.evdano.moysklad.mobile.view.statistics.moneyonaccounts.viewmodel.AccountMoneyVMMapper

class MoneyOnAccountsPresenter(context: Context) : BaseListPresenter<MoneyOnAccountsProtocol.MoneyOnAccountsView>(
    context,
    EmptyData
), MoneyOnAccountsProtocol.MoneyOnAccountsPresenter {

    private val interactor: INewDashboardInteractor = NewDashboardInteractor().create()
    private val mapper: AccountMoneyVMMapper = AccountMoneyVMMapper(context)

    override fun subscribe() {
        super.subscribe()
        fetchEntityList(mCount, mOffset, initData, mList)
    }

    override fun fetchEntityList(
        count: Int,
        offset: Int,
        initData: InitData?,
        mList: ArrayList<BaseListViewModel>
    ) {
        // The request's subscription joins the shared mSubscription container, and
        // showMainUi(true) runs when the request is subscribed, before any result arrives.
        mSubscription.add(interactor.getMoneyAccounts()
            .doOnSubscribe { mView?.showMainUi(true) }
            .subscribe({
                // Each result replaces the list with the mapped rows in one update.
                mView?.updateList (mapper.apply(it))
                mView?.showProgressUi(false)
            }, {
                // Progress is hidden on failure as on success, before the error goes to the base
                // handler.
                mView?.showProgressUi(false)
                handleError(it)
            }))
    }
}
