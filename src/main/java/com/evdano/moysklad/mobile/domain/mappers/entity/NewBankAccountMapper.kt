/*
 * Maps a network bank account object to the domain BankAccount. It resolves the id through
 * NewMetaMapper and converts the id strings to UUIDs, while the other fields are copied as they
 * are.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.NewAccountTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.BankAccount

import java.util.UUID

import javax.inject.Inject

class NewBankAccountMapper @Inject constructor(
    private val metaMapper: NewMetaMapper
) {

    fun fromNetwork(accountTO: NewAccountTO): BankAccount {

        // A missing meta throws NullPointerException from the !! operator. A malformed id or
        // accountId string makes UUID.fromString throw, while a null one stays null.
        return BankAccount(
            id        = metaMapper.fromNetwork(accountTO.meta!!),
            entityUuid  = accountTO.id?.let{ UUID.fromString(it) },
            accountId   = accountTO.accountId?.let{ UUID.fromString(it) },
            accountNumber = accountTO.accountNumber,
            isDefault   = accountTO.isDefault,
            bankName    = accountTO.bankName,
            bankLocation = accountTO.bankLocation,
            name        = accountTO.name,
            bic         = accountTO.bic,
            correspondentAccount = accountTO.correspondentAccount
        )
    }
}
