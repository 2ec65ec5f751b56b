/*
 * Pairs the product viewer screen with its presenter through two interfaces. `ProductView` lists
 * the UI commands the presenter issues, such as filling data, navigating, showing dialogs and
 * progress. `ProductPresenter` lists the user events the view forwards, such as edit, delete,
 * link, file and bundle component clicks.
 */
package com.evdano.moysklad.mobile.view.good.productviewer;

import androidx.core.util.Pair;

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.StockByStore;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.good.GoodOperation;
import com.evdano.moysklad.mobile.view.good.productviewer.viewmodel.ProductViewModel;

import java.io.File;
import java.util.List;

public interface ExtendedProductProtocol {

    interface ProductView extends IView {
        void fillView(ProductViewModel viewModel);
        void showProductScreen(IAssortment assortment);
        void showVariantsList(String msId);
        /**
         * Opens a bundle component's own screen; the overload below also carries the operation,
         * such as EDIT.
         */
        void openAssortmentScreen(IAssortment assortment);
        void openAssortmentScreen(GoodOperation operation, IAssortment assortment);
        /**
         * Receives the download result as a pair of a `String` and the downloaded `File`.
         */
        void onFileDownloaded(Pair<String, File> file);
        void closeScreenOnDelete();
        void showDeleteDialog();
        void hideDeleteMenu();
        void updateStock(List<StockByStore> stockByStores, List<Stock> totalStock);
        void showSwipeRefreshProgressBar();
    }

    interface ProductPresenter extends IPresenter {
        void onDeleteButtonClicked();
        void onEditButtonClicked();
        void onLinkClicked();
        /**
         * Receives the file's href, which the presenter passes to the files interactor for
         * download.
         */
        void onFileClick(String text);
        /**
         * `position` is the row index of the clicked component in the bundle's component list.
         */
        void onComponentClicked(int position);
        void onDeleteConfirmed();
    }
}
