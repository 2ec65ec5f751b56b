/*
 * Copies the bank name, bank location, correspondent account and bik field of an API account
 * property into a BankAccountProperty; null input yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.AccountProperty;
import com.evdano.moysklad.mobile.domain.model.common.BankAccountProperty;

import io.reactivex.functions.Function;

public class BankAccountPropertyMapper implements Function<AccountProperty, BankAccountProperty> {

    @Override
    public BankAccountProperty apply(AccountProperty dto) throws Exception {
        if (dto == null) {
            return null;
        }
        return new BankAccountProperty(dto.getBankName(), dto.getBankLocation(), dto.getCorrespondentAccount(), dto.getBik());
    }
}
