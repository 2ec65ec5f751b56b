/*
 * Contract between the retail store statistics screen and its presenter. The presenter pushes
 * report data, graph points, shift pages, period and filter state, and document navigation into
 * the view. The view reports user actions back, such as period choice, filter changes, reaching
 * the list end and clicks on a shift's documents by list position.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore;

import com.github.mikephil.charting.data.Entry;
import com.evdano.moysklad.mobile.domain.model.common.Environment;
import com.evdano.moysklad.mobile.domain.model.common.SyncState;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.CashInCashOutData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.DemandSalesReturnProductData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.RetailStoreDocumentData;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.viewmodel.RetailShiftStatisticViewModel;

import java.util.List;

public interface RetailStoreStatProtocol {
    interface RetailStoreStatView extends IView {
        /**
         * Used when the period comes from a custom filter range, so no preset period stays
         * highlighted.
         */
        void removePeriodSelect();

        void setFilterIconActive();

        void setFilterIconNotActive();

        void openFilterScreen(FilterRepresentation filter);

        void clearGraph();

        /**
         * Called when the very first shift page is empty.
         */
        void hideShiftsList();

        void updateStatistics(OperationStatistics statistics);

        void setPeriodSelect(StatisticPeriod selectedPeriod);

        /**
         * Points are indexed from 0 with sums already divided by 100; xTicksCount is always
         * positive, and forceXPointCount is passed through from the label-count settings.
         */
        void updateGraph(StatisticPeriod period, int xTicksCount, boolean forceXPointCount, List<Entry> curPointsEntries, List<Entry> prevPointsEntries);

        /**
         * Receives only the newly loaded page, which the view is expected to append.
         */
        void updateShiftsList(List<RetailShiftStatisticViewModel> retailShiftsStatisticsList);

        /**
         * Signals that a later page came back empty and no more shifts exist.
         */
        void onShiftsListEnd();

        void showDemandsScreen(RetailStoreDocumentData retailStoreDocumentData, DemandSalesReturnProductData productData);

        void showSalesReturnsScreen(RetailStoreDocumentData retailStoreDocumentData, DemandSalesReturnProductData productData);

        void showPrepaymentsScreen(RetailStoreDocumentData retailStoreDocumentData);

        void showPrepaymentReturnsScreen(RetailStoreDocumentData retailStoreDocumentData);

        void showCashInsScreen(CashInCashOutData params);

        void showCashOutsScreen(CashInCashOutData params);

        /**
         * The balance arrives preformatted as a price divided by one hundred.
         */
        void populateSyncState(Environment environment, SyncState syncState, String balance);
    }

    interface RetailStoreStatPresenter extends IPresenter {
        /**
         * Asks the presenter for the next page of shifts.
         */
        void onShiftListEnd();

        void onPeriodSelected(StatisticPeriod period);

        /**
         * Each click handler takes the shift's position in the shown list, matching the order in
         * which pages were added.
         */
        void onDemandViewClick(int shiftPosition);

        void onReturnViewClick(int shiftPosition);

        void onPrepaymentViewClick(int shiftPosition);

        void onPrepaymentReturnViewClick(int shiftPosition);

        void onCashInViewClick(int shiftPosition);

        void onCashOutViewClick(int shiftPosition);

        void onFilterIconClick();

        void onFilterUpdate(FilterRepresentation newFilter);
    }
}
