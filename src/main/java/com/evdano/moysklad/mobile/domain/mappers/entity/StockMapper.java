/*
 * Maps a stock report row to a Stock by passing its fields in constructor order, with the meta
 * converted through a MetaMapper kept per instance.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.StockItemTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Stock;

import io.reactivex.functions.Function;

public class StockMapper implements Function<StockItemTO, Stock> {
    private MetaMapper mMeta = new MetaMapper();

    @Override
    public Stock apply(StockItemTO to) throws Exception {
        // A null item is not handled and throws NullPointerException at the first getter call.
        return new Stock(to.getName(),
                to.getCode(),
                to.getCode(),
                mMeta.apply(to.getMeta()),
                to.getStock(),
                to.getReserve(),
                to.getInTransit(),
                to.getQuantity(),
                to.getPrice());
    }
}
