/*
 * Defines the contract between the sales statistics screen and its presenter. The view interface
 * lists the commands the presenter issues: navigation, period highlighting, filter icon state and
 * chart updates. The presenter interface lists the user events the view reports back.
 */
package com.evdano.moysklad.mobile.view.statistics.sales;

import com.github.mikephil.charting.data.Entry;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.OperationStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.List;

public interface SalesStatProtocol {

    interface SalesStatView extends IView {
        void openProductsSalesScreen();
        void openFilterScreen(FilterRepresentation currentFilter);
        void setPeriodSelect(final StatisticPeriod selectedPeriod);
        void removePeriodSelect();
        void setFilterIconActive();
        void setFilterIconNotActive();
        /**
         * tick and forced come from the interactor's label count for the selected period; the two
         * lists are the current and previous series, indexed by position.
         */
        void updateGraph(final StatisticPeriod statisticPeriod, final int tick, final boolean forced, final List<Entry> currentValues, final List<Entry> lastValues);
        void clearGraphView();
        void updateStatistics(final OperationStatistics statistics);
    }

    interface SalesStatPresenter extends IPresenter {
        void onButtonShowProductsSalesClick();
        void onPeriodSelected(final StatisticPeriod selectedPeriod);
        void onFilterIconClick();
        void onFilterUpdate(final FilterRepresentation newFilter);
        void onPageSelected();
    }

}
