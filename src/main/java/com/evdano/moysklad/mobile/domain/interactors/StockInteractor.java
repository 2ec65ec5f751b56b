/*
 * Fetches stock from the remote API: per-store stock for one product, and a paged stock list for
 * several products with optional moment and store filters. Filters are built with FilterBuilder
 * and sent as one string, and each reply goes through a list mapper. Both queries call
 * mNewRemoteApi without a null check, so it must be set, as create does, before they run.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.common.FilterBuilder;
import com.evdano.moysklad.mobile.common.FilterBuilderKt;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.utils.IdUtilsKt;
import com.evdano.moysklad.mobile.data.DataLayerUtils;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.mappers.lists.StockByStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StocksMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.Authorization;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.StockByStore;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class StockInteractor extends BaseInteractor implements IStockInteractor {


    @Override
    public Observable<List<StockByStore>> getStock(Id productId) {
        // Ids that isStockable rejects get an empty list from Observable.just at once, with no
        // request and no scheduler switch, so the list is emitted on the subscribing thread.
        if (IdUtilsKt.isStockable(productId)) {
            return mNewRemoteApi.getStockByStore(FilterBuilderKt.filterStockReportByAssortment(new FilterBuilder(), productId).filterBy("stockMode", "all").toString())
                    .map(new StockByStoreMapper())
                    .compose(applySchedulers(SchedulerType.IO));
        } else return Observable.just(Collections.emptyList());
    }

    @Override
    public Observable<List<Stock>> getStockByProductId(int offset, int limit, Id storeId, List<Id> productIds, Date date) {
        // A null date or storeId is passed to filterBy as null rather than formatted. Otherwise
        // the date goes in server format and the store goes as its href without arguments.
        if (IdUtilsKt.isStockable(productIds))
            return mNewRemoteApi.getStocks(offset, limit,
                    FilterBuilderKt.filterStockReportByAssortments(new FilterBuilder(), productIds)
                            .filterBy("moment", date == null ? null : DateFormatter.dateServerFormat(date))
                            .filterBy("store", storeId != null ? storeId.getHrefWithoutArgs() : null)
                            .filterBy("quantityMode", "all")
                            .toString())
                    .map(new StocksMapper())
                    .compose(applySchedulers(SchedulerType.IO));
        else
            return Observable.just(Collections.emptyList());
    }

    /**
     * Uses the same credential setup as ProductInteractor.create and returns this for chaining.
     */
    @Override
    public IStockInteractor create() {
        Authorization auth = CurrentUser.INSTANCE.getAuth();
        if (auth != null) {
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(DataLayerUtils.getB64Auth(auth.user, auth.password));
        } else {
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(null);
        }
        return this;
    }
}
