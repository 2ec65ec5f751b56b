/*
 * Defines the contract between the money statistics screen and its presenter. MoneyStatView lists
 * the UI operations the presenter calls, and MoneyStatPresenter lists the user events the view
 * forwards.
 */
package com.evdano.moysklad.mobile.view.statistics.money;

import com.github.mikephil.charting.data.Entry;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyStatistics;
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.List;

public interface MoneyStatProtocol {

    interface MoneyStatView extends IView {

        void openFilterScreen(FilterRepresentation filter);

        void openShowAccountsMoneyScreen();

        void removePeriodSelect();

        void setPeriodSelect(StatisticPeriod period);

        void clearGraph();

        /**
         * The presenter passes the label count and forced flag from the interactor, and both
         * series hold balances divided by 100, indexed from 0.
         */
        void updateGraph(StatisticPeriod period, int labelCount, boolean forceGraphLabelCount, List<Entry> dataPointsCurrent, List<Entry> dataPointsLast);

        /**
         * hasPermissions is the result of the DASHBOARD_MONEY binary permission check.
         */
        void updateStatistics(MoneyStatistics stat, boolean hasPermissions);

        void setFilterIconActive();

        void setFilterIconNotActive();
    }

    interface MoneyStatPresenter extends IPresenter {

        void onPeriodSelected(StatisticPeriod statisticPeriod);

        void onShowAccountsMoneyClick();

        void onFilterIconClick();

        void onFilterUpdate(FilterRepresentation filter);

        /**
         * This reloads only if the stored period or filter differs from the presenter's current
         * ones.
         */
        void onPageSelected();
    }

}
