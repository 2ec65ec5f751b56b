/*
 * Defines the contract between the counterparty list screen and its presenter. The view side
 * renders the list, opens the detail and filter screens, and switches the paging spinner, filter
 * icon, create button and refresh spinner. The presenter side receives menu clicks, end-of-list
 * events, item taps, new filter and sorting values, a context update and the create action. Both
 * sides also take on the search contract from ISearchProtocol.
 */
package com.evdano.moysklad.mobile.view.counterparties;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.ISearchProtocol;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation;

import java.util.List;

public interface CounterpartyListProtocol {
    interface CounterpartyListView extends IView, ISearchProtocol.ISearchView {
        void populateList(List<Counterparty> counterpartyList);

        void openCounterpartyScreen(CounterpartyOperation operation, Counterparty counterparty);

        void openFilterScreen(FilterRepresentation filter, SortingRepresentation sorting);

        /**
         * The presenter passes true once no more pages exist and false when a refresh starts
         * paging again.
         */
        void disableListProgressBar(boolean disable);

        void updateFilterIconState(boolean showActive);

        /**
         * Called after each loaded page with the result of the counterparty create-permission
         * check.
         */
        void showCreateButton(boolean show);

        void showSwipeRefreshProgressBar();
    }

    interface CounterpartyListPresenter extends IPresenter, ISearchProtocol.ISearchPresenter {
        void onMenuClicked(int id);

        void onEndList();

        void onCounterpartyPressed(int position);

        void setupFilterAndSorting(FilterRepresentation filter, SortingRepresentation sorting);

        /**
         * Returns the same presenter so the call can be chained.
         */
        CounterpartyListPresenter withContext(Context context);

        void onCreateNewCounterpartyPressed();
    }
}
