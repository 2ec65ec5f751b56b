/*
 * Groups this screen's view and presenter contracts, which only extend the base list contracts.
 */
package com.evdano.moysklad.mobile.view.statistics.moneyonaccounts

import com.evdano.moysklad.mobile.view.base.baselist.BaseListView
import com.evdano.moysklad.mobile.view.base.baselist.IBaseListPresenter

class MoneyOnAccountsProtocol {
    interface MoneyOnAccountsView : BaseListView

    interface MoneyOnAccountsPresenter : IBaseListPresenter
}
