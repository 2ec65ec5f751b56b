/*
 * An MVP contract for the good editor. GoodEditor lists the commands a presenter can give the
 * screen: render the model, open dictionaries, date pickers, the image chooser and the barcode
 * scanner, and close with or without a result. GoodEditorPresenter lists the events the screen
 * reports back. Most events are keyed by a FieldId naming the field. For list rows such as
 * barcodes, packs, prices, characteristics and bundle components, events are also keyed by the row
 * position.
 */
package com.evdano.moysklad.mobile.view.good;

import android.net.Uri;

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.vm.BarcodeWM;
import com.evdano.moysklad.mobile.view.good.vm.EditGoodViewModel;

import java.util.Date;
import java.util.List;

public interface GoodEditorProtocol {
    interface GoodEditor extends IView {
        /**
         * Renders the whole editor from one view model.
         */
        void showScreen(EditGoodViewModel model);
        void showCloseDialog();
        void openImageChooser();

        <T> void showDictionary(FieldId fieldId, T entity);
        <T> void showDictionary(FieldId fieldId, T entity, int position, String customName);
        <T> void showFilteredDictionary(FieldId fieldId, T source, int position, List<T> list);
        <T> void showDictionary(FieldId fieldId, T currentSelectedItem, Id attributeId, String title);
        <T> void showCustomEntityDictionary(FieldId fieldId, T currentSelectedItem, Id attributeId, Id customEntityId, String title);

        /**
         * Date and date-time pickers take the FieldId of the field they edit and that field's
         * current value.
         */
        void showDateDialog(FieldId fieldId, Date currentDate);
        void showDateTimeDialog(FieldId fieldId, Date currentDate);
        /**
         * The attribute date-time picker is addressed by row position and attribute Id instead of
         * a FieldId.
         */
        void showDateTimeAttrDialog(int position, Id id, Date currentDate);
        /**
         * The three closeScreen overloads match those of GoodBaseActivityInterface: a plain close,
         * a close returning an assortment with the given code, and a close returning a scanned
         * barcode.
         */
        void closeScreen();
        void closeScreen(int requestCode, IAssortment assortment);
        void removeImage();
        void closeScreen(ScannedBarcode barcode);
        void openBarcodeScan();
        void showSerialTrackableDialog();
    }

    /**
     * Events raised by the editor screen. None of them returns a value, so any outcome reaches the
     * screen only through GoodEditor calls.
     */
    interface GoodEditorPresenter extends IPresenter {
        void onScanBarcodePressed();
        void onAddBarcodePressed();
        void onBarcodeTypeUpdated(BarcodeType newValue);
        /**
         * Row-level events for barcodes, packs, bundle components, prices and characteristics
         * carry the row's position in its list.
         */
        void onBarcodeDeletePressed(int position);
        void onBarcodeChangeTypePressed(int position);
        /**
         * Receives a barcode produced by the scanner, as opposed to onBarcodeUpdatedViaTextInput,
         * which handles typed barcodes.
         */
        void onBarcodeAddedByScanner(ScannedBarcode scanBarcode);
        void onAddPackPressed();
        void onPackDeletePressed(int position);
        void onBundleComponentSelected(IAssortment good);
        void onBundleComponentValueUpdate(int position, FieldId fieldId, String text);
        void onBundleComponentDeletePressed(int position);
        void onCloseOrBackPressed();
        void onSavePressed();
        /**
         * Plain text fields and switches report their new value together with the FieldId naming
         * the field.
         */
        void onFieldTextChanged(String value, FieldId fieldId);
        void onSwitchSelected(Boolean value, FieldId fieldId);
        <T> void onDictionarySelected(T entity, FieldId fieldId);

        /**
         * Overloaded: the Uom or Currency form reports a new dictionary choice for the row, and
         * the String form reports a typed value.
         */
        void onPackUpdated(int position, FieldId fieldId, Uom source);
        void onPackUpdated(int position, FieldId fieldId, String newValue);
        void onPriceUpdated(int position, FieldId fieldId, Currency newSource);
        void onPriceUpdated(int position, FieldId fieldId, String newValue);
        /**
         * Dictionary fields are opened by onDictionaryPressed, cleared by onDictionaryCleared and
         * set by onDictionarySelected, all keyed by FieldId.
         */
        void onDictionaryCleared(FieldId fieldId);
        void onDictionaryPressed(FieldId fieldId);
        void onBarcodeClearClicked(int position);
        void onBarcodeUpdatedViaTextInput(int position, FieldId fieldId, BarcodeWM barcode);
        void onAddCharacteristicPressed();
        void onCharacteristicValueUpdated(int position, FieldId fieldId, String newValue);
        void onCharacteristicTypePressed(int position, Characteristic characteristic);
        void onCharacteristicTypeSelected(int position, Characteristic characteristic);
        void onDeleteCharacteristicPressed(int position);
        void onAddBundleComponentButtonPressed();
        void onSerialTrackableConfirmed(boolean serialTrackableValue);
        void onChangeImageClicked();
        void onDeleteImageClicked();
        /**
         * Receives the Uri of the picked image.
         */
        void imageAdded(Uri selectedImageUri);

        /**
         * Custom attributes are keyed by attribute Id rather than FieldId, and the press also
         * carries the entity Id and AttributeType. onAttrDictionarySelected then takes the chosen
         * entity with that same attribute Id.
         */
        void onAttributeDictionaryPressed(int position, Id attributeId, Id entityId, AttributeType type, String title);
        <T> void onAttrDictionarySelected(T dictionaryEntity, Id attrId);

    }
}
