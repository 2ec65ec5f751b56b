/*
 * Declares the contract for the retail store list. The presenter adds item-click handling by
 * adapter position to IPresenter. The view adds filling the list with reports and opening one
 * store's full report with its balance.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores;

import com.evdano.moysklad.mobile.domain.model.common.RetailStore;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.math.BigDecimal;
import java.util.List;

public interface RetailStoresListProtocol {

    interface RetailStoresListPresenter extends IPresenter {

        void onItemClicked(int position);
    }

    interface RetailStoresListView extends IView {

        void populateList(List<RetailStoreReport> list);

        void openFullReportScreen(RetailStore retailStore, BigDecimal balance);
    }
}
