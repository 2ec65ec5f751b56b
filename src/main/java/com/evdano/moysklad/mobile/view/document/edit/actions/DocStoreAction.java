/*
 * Action for a change of store, exposed through getters only, so a handler reads the new store,
 * the store it replaced and a stock list.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;

import java.util.List;

public class DocStoreAction extends DocAction {
    private Store mStore;
    /**
     * Kept next to the new store, so a handler sees both the earlier and the new choice.
     */
    private Store mInitialStore;
    private List<Stock> mStocks;

    public DocStoreAction(ActionsType type, Store store, Store initialStore, List<Stock> stocks) {
        super(type);
        mStore = store;
        mStocks = stocks;
        mInitialStore = initialStore;
    }

    public List<Stock> getStocks(){
        return mStocks;
    }

    public Store getStore(){
        return mStore;
    }

    public Store getInitialStore(){
        return mInitialStore;
    }
}
