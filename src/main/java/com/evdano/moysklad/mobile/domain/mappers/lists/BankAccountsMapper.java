/*
 * Converts a DataList page of account transfer objects into domain BankAccount objects, one for
 * each row and in row order.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.BankAccountMapper;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@kotlin.Deprecated(message = "use NewBankAccountMapper")
public class BankAccountsMapper implements Function<DataList<AccountTO>, List<BankAccount>> {

    @Override
    public List<BankAccount> apply(DataList<AccountTO> accountDataList) throws Exception {

        // A null page and a page with null rows both return null, so the caller cannot tell them
        // apart. A page with an empty rows list gives an empty list instead.
        if (accountDataList == null || accountDataList.getRows() == null) {
            return null;
        }

        // BankAccountMapper is itself an Rx Function, so a new instance is passed to map on each
        // call. blockingGet makes the conversion synchronous.
        return Observable.fromIterable(accountDataList.getRows())
                .map(new BankAccountMapper())
                .toList()
                .blockingGet();
    }

}
