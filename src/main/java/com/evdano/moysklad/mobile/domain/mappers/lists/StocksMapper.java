/*
 * Converts a page of stock rows into Stock models, creating one StockMapper per call and reusing
 * it for every row, and blocks until the list is complete.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.StockItemTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.StockMapper;
import com.evdano.moysklad.mobile.domain.model.common.Stock;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class StocksMapper implements Function<DataList<StockItemTO>, List<Stock>> {
    @Override
    public List<Stock> apply(DataList<StockItemTO> dto) throws Exception {
        // A null page returns null; otherwise rows are mapped in order.
        if (dto == null) return null;
        return Observable.fromIterable(dto.getRows())
                .map(new StockMapper())
                .toList()
                .blockingGet();
    }
}
