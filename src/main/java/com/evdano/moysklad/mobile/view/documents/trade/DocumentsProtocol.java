/*
 * Defines the contract between a searchable, filterable document list screen and its presenter.
 * The presenter receives user events: a row click with the document id, reaching the end of the
 * list, a floating button press, and the chosen filter and sorting. It answers through view
 * methods that fill the list, switch progress indicators, mark the filter icon, show or hide the
 * button, and open the filter or document screens.
 */
package com.evdano.moysklad.mobile.view.documents.trade;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.ISearchProtocol;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.documents.monetary.DocListItem;

import java.util.List;

public interface DocumentsProtocol {

    interface DocumentsView extends IView, ISearchProtocol.ISearchView {

        void disableListProgressBar(boolean isTurnOn);

        void showSwipeRefreshProgressBar();

        void populateView(List<DocListItem> arrayList);

        void updateFilterIconState(boolean isFilterChecked);

        void openFilterScreen(FilterRepresentation filterRepresentation, EntityType entityType, SortingRepresentation sortRepresentation);

        /**
         * A document screen can be opened either by id alone or with an already built document
         * object.
         */
        void openDocumentScreen(DocumentOperation op, Id docId);

        void openDocumentScreen(DocumentOperation op, IDocBase docBase);

        void showFabButton(boolean show);

    }

    interface DocumentsPresenter extends IPresenter, ISearchProtocol.ISearchPresenter {

        /**
         * Takes a Context, unlike the parameterless lifecycle calls inherited from IPresenter.
         */
        void subscribe(Context context);

        void setupFilterAndSorting(FilterRepresentation filterRepresentation, SortingRepresentation sortRepresentation);

        void onItemListClick(Id docId);

        /**
         * Called when scrolling reaches the end of the list.
         */
        void onEndList();

        void onFabButtonPressed();

    }

}
