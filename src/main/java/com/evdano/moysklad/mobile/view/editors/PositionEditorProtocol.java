/*
 * Declares the contract between the position editor screen and its presenter: the view exposes
 * what the presenter may draw or open, and the presenter exposes the user actions the view
 * reports. The presenter receives the view in onCreate and calls back into it after every change.
 */
package com.evdano.moysklad.mobile.view.editors;

import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public interface PositionEditorProtocol {
    @Deprecated
    interface PositionEditorView extends IView {

        /**
         * Replaces the displayed fields with a freshly mapped model.
         */
        void populateView(PosEditorViewModel posToShow);

        void updateTotal(String value);

        void closeScreen();

        void openPriceDictionary(Price currentPrice, List<Price> prices, Currency currency);

        void openVatDictionary(BigDecimal vat);

        /**
         * Returns the edited position with its index in the document so the caller can replace
         * that line.
         */
        void finishOperation(GenericPosition editedPos,
                             Integer positionIndex,
                             List<Stock> stocks,
                             DocumentPositionEditor.EditorOperation operation);

        void showQuantityAndDiscount(BigDecimal quantity, BigDecimal discount, Boolean isDiscount);

        /**
         * Shows a clamped value back to the user; a markup arrives as a positive number.
         */
        void showDiscount(BigDecimal value);

        void showStocks(String quantity,
                        String stock,
                        String reserve,
                        String inTransit,
                        GenericPosition.Availability availability);

        void hideStocks();

        void showStocksDemand(String stock, String reserve, String inTransit, GenericPosition.Availability availability);

        void correctViewForBundle();

        /**
         * The presenter passes 0 with the discount limit and 1 with the markup limit.
         */
        void setDiscountMarkupLimits(int discountOrMarkup, BigDecimal newLimit);
    }

    @Deprecated
    interface PositionEditorPresenter extends IPresenter {

        void onPricePressed();

        void onVatPressed();

        void onVatSelected(Vat vat);

        void onPriceSelected(Price price);

        /**
         * Receives raw field text, which may contain "%", a decimal comma or be empty.
         */
        void onTextFieldChanged(DocumentPositionEditor.EditorField field, String value);

        /**
         * False switches to markup mode, true to discount mode.
         */
        void onDiscountSelectorSwitched(boolean discountSelected);

        void onFinishEdit(DocumentPositionEditor.EditorOperation returnOperation);
    }
}
