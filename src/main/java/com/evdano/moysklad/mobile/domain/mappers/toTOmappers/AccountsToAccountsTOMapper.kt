/*
 * Converts domain bank accounts into AccountTO objects in the same order, copying each field
 * directly. The account id is kept only for accounts that already have an href.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import android.text.TextUtils

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.domain.model.common.BankAccount

class AccountsToAccountsTOMapper : UniFunction<List<BankAccount>?, List<AccountTO>?> {
    override fun apply(accounts: List<BankAccount>?): List<AccountTO>? {
        // A null list maps to null, while an empty list maps to an empty list.
        accounts ?: return null

        val accountsTO = mutableListOf<AccountTO>()
        for (account in accounts) {
            // TextUtils.isEmpty is true for both a null and an empty href, and in either case
            // accountId is left null.
            accountsTO.add(
                    AccountTO(
                            accountNumber = account.accountNumber,
                            isDefault = account.isDefault,
                            bic = account.bic,
                            bankName = account.bankName,
                            bankLocation = account.bankLocation,
                            correspondentAccount = account.correspondentAccount,
                            accountId = if (!TextUtils.isEmpty(account.id.href))
                                account.id.msId.toString() else null
                    )
            )
        }
        return accountsTO
    }

}
