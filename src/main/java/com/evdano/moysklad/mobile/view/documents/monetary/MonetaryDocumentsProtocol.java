/*
 * Pairs the view and presenter contracts for the monetary document list. The presenter reacts to
 * screen events such as filter results, the add button, row clicks and reaching the list end. The
 * view shows rows, progress and the filter icon state, and opens other screens.
 */
package com.evdano.moysklad.mobile.view.documents.monetary;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.ISearchProtocol;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;

import java.util.List;

public interface MonetaryDocumentsProtocol {

    interface MoneyDocumentsView extends IView, ISearchProtocol.ISearchView {

        void updateFilterIconState(boolean isHighlighted);

        void showSwipeRefreshProgressBar();
        /**
         * docs is the full list to display, not only the new page; isHaveMore tells whether more
         * pages can still be loaded.
         */
        void populateView(List<DocListItem> docs, final boolean isHaveMore);
        void openFilterScreen(FilterRepresentation filter, SortingRepresentation sorting);
        void openDocumentScreen(DocumentOperation type, IDocBase model);
        void showFabButton(boolean needShow);
        void showSelectDocumentBottomShit(List<EntityType> types);

    }

    interface MoneyDocumentsPresenter extends IPresenter, ISearchProtocol.ISearchPresenter {

        /**
         * Takes a context to store before the usual subscribe runs.
         */
        void subscribe(@NonNull Context context);
        void setupFilterAndSorting(FilterRepresentation filter, SortingRepresentation sorting);
        void onFabButtonPressed();
        void onCreateMonetaryDocumentTypeSelected(EntityType type);
        void onItemListClick(IDocBase doc);
        void onEndList();

    }

}
