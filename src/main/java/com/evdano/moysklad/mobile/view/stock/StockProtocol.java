/*
 * Declares the contract between the stock list fragment and its presenter. StockView lists the
 * screen operations the presenter drives, and StockPresenter lists the user events the view
 * forwards. Both extend shared base and search interfaces, which supply the members the fragment
 * overrides but this file does not declare.
 */
package com.evdano.moysklad.mobile.view.stock;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.ISearchProtocol;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.stock.viewmodel.StockViewModel;

import java.util.List;

class StockProtocol {
    /**
     * Implemented by StockFragmentType2, which forwards every user event to the presenter and does
     * no loading itself.
     */
    interface StockView extends IView, ISearchProtocol.ISearchView {
        void populateView(List<StockViewModel> stockViewModelList, boolean isNewAssortmentVisible, boolean isGroupAvailable);

        void toggleNewAssortmentBtn(boolean show);

        void updateFilterIconState(boolean hasActiveFilters);

        /**
         * true hides the list's loading row, false shows it.
         */
        void disableListProgressBar(boolean disable);

        void openProductScreen(String type, Assortment assortment, String fetchType);

        void showSwipeRefreshProgressBar();

        void openFilterScreen(FilterRepresentation currentFilter, SortingRepresentation currentSort);

        void openCreateAssortmentDialog(List<EntityType> types, List<String> typeCode);

        void openAssortmentCreationActivity(IAssortment assortment);

        void openBarcodeScan();
    }

    interface StockPresenter extends IPresenter, ISearchProtocol.ISearchPresenter {
        /**
         * The fragment calls this with its activity once all views are created.
         */
        void subscribe(Context mContext);

        /**
         * Called back from the creation dialog with the type the user picked.
         */
        void onAssortmentTypeChosen(EntityType chosenType);

        void onNewAssortmentButtonClicked();

        void onBarcodeScanResult(ScannedBarcode result);
    }
}
