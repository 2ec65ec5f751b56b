/*
 * Maps a list of sale price transfer items to Price models one by one, keeping their order, and
 * returns null for a null list.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.SalePricesItemTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.SalePriceMapper;
import com.evdano.moysklad.mobile.domain.model.common.Price;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@Deprecated
public class SalePricesMapper implements Function<List<SalePricesItemTO>, List<Price>> {

    private SalePriceMapper mPriceMapper = new SalePriceMapper();

    @Override
    public List<Price> apply(List<SalePricesItemTO> salePricesItemTOS) throws Exception {
        if (salePricesItemTOS == null) return null;
        // toList().blockingGet() runs the stream on the calling thread and returns once every item
        // is mapped; an empty input gives an empty list.
        return Observable.fromIterable(salePricesItemTOS)
                .map(mPriceMapper)
                .toList()
                .blockingGet();
    }
}
