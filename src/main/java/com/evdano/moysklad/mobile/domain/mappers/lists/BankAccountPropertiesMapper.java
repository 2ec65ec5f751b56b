/*
 * Turns a DataList page of account property transfer objects into a list of domain
 * BankAccountProperty values. The page's rows are mapped one by one, keeping their order.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.AccountProperty;
import com.evdano.moysklad.mobile.domain.mappers.entity.BankAccountPropertyMapper;
import com.evdano.moysklad.mobile.domain.model.common.BankAccountProperty;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class BankAccountPropertiesMapper implements Function<DataList<AccountProperty>, List<BankAccountProperty>> {

    @Override
    public List<BankAccountProperty> apply(DataList<AccountProperty> properties) throws Exception {
        // A null page maps to a null result, not an empty list.
        if (properties == null) {
            return null;
        }

        // A fresh BankAccountPropertyMapper is created on each apply call and given straight to
        // map, since it is itself an Rx Function. blockingGet returns only after every row has
        // been converted.
        return Observable.fromIterable(properties.getRows())
                .map(new BankAccountPropertyMapper())
                .toList()
                .blockingGet();
    }
}
