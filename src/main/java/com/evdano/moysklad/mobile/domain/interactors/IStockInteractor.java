/*
 * Declares the stock queries: per-store stock of one product, and a paged stock list for several
 * product Ids, narrowed by store and date.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.StockByStore;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface IStockInteractor extends IInteractor {

    Observable<List<StockByStore>> getStock(Id productId);

    Observable<List<Stock>> getStockByProductId(int offset, int limit, Id storeId, List<Id> productIds, Date date);
}
