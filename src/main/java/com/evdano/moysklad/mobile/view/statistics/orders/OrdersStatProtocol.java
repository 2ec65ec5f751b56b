/*
 * Declares the contract between the orders statistics presenter and its view. The presenter
 * receives user events: filter icon taps, an updated filter, a chosen period and page selection.
 * The view exposes operations to draw or clear a chart, show statistics, mark or clear the
 * selected period, open the filter screen and switch the filter icon state.
 */
package com.evdano.moysklad.mobile.view.statistics.orders;

import com.github.mikephil.charting.data.Entry;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.List;

public interface OrdersStatProtocol {

    interface OrdersStatPresenter extends IPresenter {

        void onFilterIconClick();

        void onFilterUpdate(FilterRepresentation updatedFilter);

        void onPeriodSelected(StatisticPeriod newPeriod);

        void onPageSelected();
    }

    interface OrdersStatView extends IView {

        /**
         * Takes two separate chart entry series together with the current period, a width and a
         * flag that says whether the legend is shown.
         */
        void updateGraph(StatisticPeriod currentPeriod,
                         int width,
                         boolean showGraphLegend,
                         List<Entry> totalSumEntryList,
                         List<Entry> dealTotalSumEntryList);

        void clearGraph();

        void updateStatistics(OperationStatistics statistics);

        void setPeriodSelect(StatisticPeriod periodSelected);

        void removePeriodSelect();

        void openFilterScreen(FilterRepresentation fr);

        void setFilterIconActive();

        void setFilterIconNotActive();

    }
}
