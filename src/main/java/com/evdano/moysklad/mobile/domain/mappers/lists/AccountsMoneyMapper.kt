/*
 * Converts a money report list from the network into AccountsMoney items, pairing each row's
 * organization and account with its balance through the injected entity mappers.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.reports.MoneyReportTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.model.statistics.reports.AccountsMoney

import javax.inject.Inject

class AccountsMoneyMapper @Inject constructor(
        private val organizationMapper: NewOrganizationMapper,
        private val accountMapper: NewBankAccountMapper
) {

    fun fromNetwork(moneyReportTODataList: DataList<MoneyReportTO>): List<AccountsMoney> {
        // Null rows give an empty list; each row itself must be non-null because of the !!
        // dereference.
        return moneyReportTODataList.rows.orEmpty().map { moneyReportTO ->
            // Organizations without a name are treated as absent
            val counterparty = moneyReportTO!!.organization?.takeIf { it.name != null }?.let { organizationTO ->
                organizationMapper.fromNetwork(organizationTO)
            }
            // A missing account stays null rather than failing the row.
            val account = moneyReportTO.account?.let { accountTO -> accountMapper.fromNetwork(accountTO) }
            AccountsMoney(counterparty, account, moneyReportTO.balance)
        }
    }
}
