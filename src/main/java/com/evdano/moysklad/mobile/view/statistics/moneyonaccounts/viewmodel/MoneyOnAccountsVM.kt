/*
 * Holds one row's already formatted texts: account label, organization name and balance.
 */
package com.evdano.moysklad.mobile.view.statistics.moneyonaccounts.viewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

data class MoneyOnAccountsVM(
    var accountName: String,
    var orgName: String,
    var balance: String
) : BaseListViewModel {
}
