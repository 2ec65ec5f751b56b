/*
 * Declares paired view and presenter contracts for three document editors: documents with
 * positions and stocks, store documents whose positions also carry target-store stocks, and
 * monetary documents that bind other documents and show paid sums. Each view extends
 * DocumentEditorView and each presenter extends CommonDocumentEditorPresenter, so shared editor
 * behaviour sits in those base contracts while these add the type-specific calls. Presenters
 * receive user events such as a pressed, added, changed or deleted position, a scan or a bind.
 * They answer by calling the matching view method, for example openPositionEditor or
 * showAssortmentScanner.
 */
package com.evdano.moysklad.mobile.view.document.edit;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenter;
import com.evdano.moysklad.mobile.view.document.edit.common.DocumentEditorView;
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData;

import java.util.List;

public interface DocumentEditorProtocol {
    interface DocumentEditor extends DocumentEditorView {
        void showPricesRecalculationDialog();
        /**
         * The presenter builds the VAT state object and passes it in, so the view only renders
         * that state.
         */
        void showChangeVatDialog(ChangeVatState vatState);

        <T> void showAssortmentDictionary(FieldType type, T state, Store currentStore, String nameParam);
        void showAssortmentScanner(AssortmentScannerInputData data);

        /**
         * Positions here carry a single stock list, with no target-store stocks.
         */
        void openPositionEditor(GenericPosition position, Assortment assortment, List<Stock> stocks, IDocument doc);
    }

    interface StoreDocumentEditor extends DocumentEditorView {
        <T> void showAssortmentDictionary(FieldType type, T state, Store currentStore, String nameParam);
        /**
         * Unlike DocumentEditor, this takes stocks for both the source and the target store.
         */
        void openPositionEditor(GenericPosition position, Assortment assortment, List<Stock> stocks, List<Stock> targetStocks, IDocument doc);
        void showAssortmentScanner(AssortmentScannerInputData data);
    }

    interface MonetaryDocumentEditor extends DocumentEditorView {
        /**
         * Both sums arrive already formatted as strings, so the view only displays them.
         */
        void updatePaidSums(String oplata, String zadoj);
        void openBindDocScreen(IMonetaryDocument doc);
    }

    interface TradeDocumentEditorPresenter extends CommonDocumentEditorPresenter {
        /**
         * Returns the common presenter type, so a caller can supply the Context and keep using the
         * presenter in one expression.
         */
        CommonDocumentEditorPresenter withContext(Context context);
        void recalculateCounterpartyPrices();

        void onPositionPressed(int index);
        /**
         * The stock list travels with the position, and isScan tells the presenter whether the
         * position came through the scanner flow.
         */
        void onPositionAdded(GenericPosition position, List<Stock> availableStocks, boolean isScan);
        void onPositionChanged(GenericPosition position, List<Stock> availableStocks);
        void onPositionDeleted(GenericPosition position, List<Stock> availableStocks);

        void onScanPressed();
        void onAssortmentAdded(Assortment assortment, FieldType field);
        void onAssortmentsScanFinished();
    }

    interface StoreDocumentEditorPresenter extends CommonDocumentEditorPresenter {
        void onPositionPressed(int index);
        /**
         * Each position event also carries target stocks, matching
         * StoreDocumentEditor.openPositionEditor.
         */
        void onPositionAdded(GenericPosition position, List<Stock> availableStocks, List<Stock> availableTargetStocks, boolean isScan);
        void onPositionChanged(GenericPosition position, List<Stock> availableStocks, List<Stock> availableTargetStocks);
        void onPositionDeleted(GenericPosition position, List<Stock> availableStocks, List<Stock> availableTargetStocks);

        void onScanPressed();
        void onAssortmentAdded(Assortment assortment, FieldType field);
        void onAssortmentsScanFinished();
    }

    interface MonetaryDocumentEditorPresenter extends CommonDocumentEditorPresenter {
        void onBindDocDeleted(Id id);
        /**
         * Bound documents are addressed by Id, and the new sum comes in as raw text for the
         * presenter to parse.
         */
        void onBindSumChanged(Id id, String sum);
        void onBindDocSelected(IDocSlim doc);
        void onBindPressed();
    }
}
