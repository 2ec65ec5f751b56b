/*
 * Extracts per-store stock figures for one item from a stock report page. It reads a single row
 * and converts each of that row's store entries into a StockByStore carrying the store id, name,
 * stock, reserve and in-transit amounts.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.StockByStoreItemTO;
import com.evdano.moysklad.mobile.data.api.dto.StockByStoreRowTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.StockByStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class StockByStoreMapper implements Function<DataList<StockByStoreRowTO>, List<StockByStore>> {

    @Override
    public List<StockByStore> apply(DataList<StockByStoreRowTO> stockByStoreRowTODataList) throws Exception {

        List<StockByStore> list = null;

        // Null rows give null and an empty row list gives an empty list, so callers can tell a
        // missing list from an empty one.
        if (stockByStoreRowTODataList.getRows() == null) {
            list = null;
        } else if (stockByStoreRowTODataList.getRows().isEmpty()) {
            list = new ArrayList<>();
        } else {

            // only the first row carries the per-store stock
            list = Observable.fromArray(stockByStoreRowTODataList.getRows().get(0))
                    .firstOrError()
                    .map(rowTO -> {
                        ArrayList<StockByStore> r = new ArrayList<>();

                        // A first row with no store entries yields an empty list, not null.
                        if (rowTO.getStockByStore() != null) {
                            for (StockByStoreItemTO to : rowTO.getStockByStore()) {
                                // A new MetaMapper turns each entry's meta into the id; for
                                // example, two store entries give two StockByStore objects in
                                // their original order.
                                r.add(new StockByStore(
                                        (new MetaMapper()).apply(to.getMeta()),
                                        to.getName(),
                                        to.getStock(),
                                        to.getReserve(),
                                        to.getInTransit()
                                ));
                            }
                        }
                        return r;
                    }).blockingGet();
        }

        return list;
    }
}
