/*
 * Converts a DataList page of counterparty property transfer objects into domain
 * CounterpartyProperty objects, keeping the order of the rows.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.CounterpartyPropertyTO;
import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.domain.mappers.entity.CounterpartyPropertyMapper;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CounterpartyProperty;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CounterpartyPropertiesMapper implements Function<DataList<CounterpartyPropertyTO>, List<CounterpartyProperty>> {

    @Override
    public List<CounterpartyProperty> apply(DataList<CounterpartyPropertyTO> counterpartyPropertyTODataList) throws Exception {
        // A null page returns null, not an empty list.
        if (counterpartyPropertyTODataList == null) {
            return null;
        }

        // A new CounterpartyPropertyMapper is created on each apply call and used directly as the
        // map function. blockingGet waits until every row has been converted and rethrows any
        // failure from the element mapper.
        return Observable.fromIterable(counterpartyPropertyTODataList.getRows())
                .map(new CounterpartyPropertyMapper())
                .toList()
                .blockingGet();
    }


}
