/*
 * Shows the money-on-accounts list screen. The base list fragment supplies the list machinery, and
 * this fragment supplies an adapter that uses the account row binder, plus the presenter.
 */
package com.evdano.moysklad.mobile.view.statistics.moneyonaccounts

import android.os.Bundle

import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListFragment
import com.evdano.moysklad.mobile.view.statistics.moneyonaccounts.adapters.MoneyOnAccountsVHBinder

class MoneyOnAccountsFragment : BaseListFragment<MoneyOnAccountsProtocol.MoneyOnAccountsPresenter>(),
    MoneyOnAccountsProtocol.MoneyOnAccountsView {

    override val mAdapter by lazy { BaseListAdapter(ArrayList(), MoneyOnAccountsVHBinder()) }

    companion object {
        fun newInstance(): MoneyOnAccountsFragment {
            return MoneyOnAccountsFragment()
        }
    }

    override fun providePresenter(arguments: Bundle?): MoneyOnAccountsProtocol.MoneyOnAccountsPresenter? {
        // Returns null when the fragment has no context yet, so no presenter is created then.
        return context?.let { MoneyOnAccountsPresenter(it) }
    }
}
