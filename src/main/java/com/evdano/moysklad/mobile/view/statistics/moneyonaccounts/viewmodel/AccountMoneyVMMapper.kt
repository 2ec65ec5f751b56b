/*
 * Converts AccountsMoney records into display rows as an RxJava Function, producing one
 * MoneyOnAccountsVM per record in the same order.
 */
package com.evdano.moysklad.mobile.view.statistics.moneyonaccounts.viewmodel

import android.content.Context
import android.text.TextUtils

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.statistics.reports.AccountsMoney
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

import io.reactivex.functions.Function

class AccountMoneyVMMapper(private val context: Context) :
    Function<List<AccountsMoney>, List<BaseListViewModel>> {

    override fun apply(accountsMoneyList: List<AccountsMoney>): List<BaseListViewModel> {
        return accountsMoneyList.map {
            // Picks one of three cases. With no account, the statistic_money_account_pos text is
            // used. With an account whose name is empty, the statistic_money_account_title text is
            // used. Otherwise the name is formatted into statistic_money_account.
            val accountName = it.account?.let { account ->
                (if (TextUtils.isEmpty(account.name))
                    context.getString(R.string.statistic_money_account_title)
                else
                    context.getString(R.string.statistic_money_account, account.name
                    ))
                    ?: context.getString(R.string.statistic_money_account_pos)
            } ?: context.getString(R.string.statistic_money_account_pos)
            // A missing organization or organization name becomes an empty string.
            val orgName = it.organization?.name ?: ""
            // The row keeps only the formatted balance text, not the raw value.
            val balance = StringFormatter.formatJustPriceDividedByHundred(it.balance)
            MoneyOnAccountsVM(accountName, orgName, balance)
        }
    }
}
