/*
 * Pairs the view and presenter contracts of the position editor. The presenter receives user
 * events such as field edits, dictionary taps and picks, tracking-code actions, save, add-more,
 * delete and back. The view renders a PositionEditorViewModel, opens pickers and other screens,
 * and ends editing through finishOperation or closeScreen. The two finishOperation overloads have
 * the same parameters as the two finishEdit methods of PositionEditorActivityInterface, with the
 * four-argument one adding target stocks.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor;

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionCodeListModel;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.FieldType;
import com.evdano.moysklad.mobile.view.editors.positionEditor.viewmodel.PositionEditorViewModel;

import java.math.BigDecimal;
import java.util.List;

public interface PositionEditorProtocol {
    interface PositionEditor extends IView {
        /**
         * Renders the whole editor state from the given view model.
         */
        void populateView(PositionEditorViewModel viewModel);

        void openAssortmentScreen(Id contract);

        void openCountryDictionary(Country country);

        /**
         * Receives the current price together with the list to choose from and a currency.
         */
        void openPriceDictionary(NewPrice price, List<NewPrice> prices, Currency currency);

        void openVatDictionary(BigDecimal vat);

        void openTrackingCodeListScreen(PositionCodeListModel positionCodeListModel);

        void openTrackingCodeScannerAdd(TrackingScannerBundle trackingScannerBundle);

        void openTrackingCodeScannerDelete(TrackingScannerBundle trackingScannerBundle);

        /**
         * Вернуть данные по позиции в документ
         * @param nextop Действие в дальнейшем
         */
        void finishOperation(
            GenericPosition genericPosition,
            List<Stock> sourceStocks,
            PositionEditorFragment.EditorOperation nextop
        );

        /**
         * Вернуть данные по позиции в перемещение
         */
        void finishOperation(
            GenericPosition genericPosition,
            List<Stock> sourceStocks,
            List<Stock> targetStocks,
            PositionEditorFragment.EditorOperation nextop
        );

        /**
         * Закрыть экран при возвращении в список позиций
         */
        void closeScreen();
    }

    interface PositionEditorPresenter extends IPresenter {
        void onAddMorePressed();

        void onSavePressed();

        void onBackOrCloseButtonPressed();

        /**
         * The FieldType tells which field's dictionary was tapped.
         */
        void onDictionaryPressed(FieldType type);

        /**
         * Delivers the field's raw text as a String; any parsing to numbers is up to the
         * presenter.
         */
        void onTextFieldChanged(FieldType type, String value);

        void onDiscountSelectorSwitched(boolean enabled);

        void onDeletePressed();

        /**
         * Receives the item chosen in a picker for the matching field.
         */
        void onCountrySelected(Country country);

        void onVatSelected(Vat vat);

        void onPriceSelected(NewPrice price);

        void onPossitionAssortmentChanged(IAssortment iAssortment);

        void onDestroy();

        /**
         * The tracking-code events cover opening the code list, starting add or delete scanning,
         * returning from the delete scanner and changes to the list.
         */
        void onTrackingCodeListPressed();

        void onAddTrackingCodePressed();

        void onDeleteTrackingCodePressed();

        void onReturnFromDeleteScanner();

        void onTrackingCodeListChange();
    }
}
