/*
 * Converts an API bank account into a domain BankAccount and returns null for null input. Because
 * of that null result, ContractMapper can pass a contract's absent accounts straight through.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.Id;

import io.reactivex.functions.Function;

import java.util.UUID;

@kotlin.Deprecated(message = "use NewBankAccountMapper")
public class BankAccountMapper implements Function<AccountTO, BankAccount> {

    @Override
    public BankAccount apply(AccountTO dto) throws Exception {
        if (dto == null) {
            return null;
        }

        Id id = new MetaMapper().apply(dto.getMeta());

        // The id and account id strings are parsed as UUIDs only when present; a malformed one
        // makes UUID.fromString throw IllegalArgumentException out of apply. All other fields,
        // including the default flag, are copied unchanged.
        BankAccount bankAccount = new BankAccount(
                id,
                dto.getId() != null ? UUID.fromString(dto.getId()) : null,
                dto.getAccountId() != null ? UUID.fromString(dto.getAccountId()) : null,
                dto.getAccountNumber(),
                dto.isDefault(),
                dto.getBankName(),
                dto.getBankLocation(),
                dto.getName(),
                dto.getBic(),
                dto.getCorrespondentAccount());

        return bankAccount;
    }
}
