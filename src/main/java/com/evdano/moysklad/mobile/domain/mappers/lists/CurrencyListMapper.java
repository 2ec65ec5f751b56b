/*
 * Converts a DataList page of currency transfer objects into domain Currency objects, one for each
 * row and in row order, through a single CurrencyMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.CurrencyMapper;
import com.evdano.moysklad.mobile.domain.model.common.Currency;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CurrencyListMapper implements Function<DataList<CurrencyTO>, List<Currency>> {

    /**
     * Final and created once. Being itself an Rx Function, it is passed to map directly.
     */
    private final CurrencyMapper mCurrencyMapper = new CurrencyMapper();

    @Override
    public List<Currency> apply(DataList<CurrencyTO> currencyDataList) throws Exception {
        // A null page returns null, not an empty list.
        if (currencyDataList == null) {
            return null;
        }

        // Rows are mapped synchronously. blockingGet rethrows any failure from CurrencyMapper, and
        // no partial list is returned.
        return Observable.fromIterable(currencyDataList.getRows())
                .map(mCurrencyMapper)
                .toList()
                .blockingGet();
    }
}
