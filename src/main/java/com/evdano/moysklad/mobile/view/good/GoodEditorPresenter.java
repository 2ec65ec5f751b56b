/*
 * Presenter for the screen that creates or edits a product-like assortment: each user edit becomes
 * an action, is appended to a history list, and is dispatched to a redux store whose reducer
 * produces the new state. The store starts from a deep copy of the given assortment, and the
 * untouched original is kept for rendering and saving, so the two can be compared. After each
 * dispatch, onStateChanged re-renders the view from the store state, except for actions coming
 * from text typing. On save, required fields are checked first, then the interactor persists the
 * state and the screen closes with the result.
 */
package com.evdano.moysklad.mobile.view.good;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.CopyCenter;
import com.evdano.moysklad.mobile.common.DocumentAttributeHelper;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.FileIsTooLargeException;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.common.file.MSFileUtils;
import com.evdano.moysklad.mobile.common.validate.Validator;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.IProductInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ProductInteractor;
import com.evdano.moysklad.mobile.domain.mappers.UriToFileRepresentationMapper;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IMaterialGood;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.INotModification;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IProduct;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IVariant;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Pack;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.Ean13;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.good.common.AssortmentEditorActions;
import com.evdano.moysklad.mobile.view.good.common.FieldId;
import com.evdano.moysklad.mobile.view.good.common.GoodAction;
import com.evdano.moysklad.mobile.view.good.common.GoodBarcodeAction;
import com.evdano.moysklad.mobile.view.good.common.GoodCharacteristicAction;
import com.evdano.moysklad.mobile.view.good.common.GoodEditorReducer;
import com.evdano.moysklad.mobile.view.good.common.GoodExAction;
import com.evdano.moysklad.mobile.view.good.common.GoodPriceAction;
import com.evdano.moysklad.mobile.view.good.vm.BarcodeWM;
import com.evdano.moysklad.mobile.view.good.vm.BarcodeWMToScannedBarcodeMapper;
import com.evdano.moysklad.mobile.view.good.vm.GoodEditVmMapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import redux.api.Store;

/**
 * The presenter is also the store's subscriber, so every dispatch calls back into onStateChanged
 * on this object.
 */
public class GoodEditorPresenter extends BasePresenter implements GoodEditorProtocol.GoodEditorPresenter, Store.Subscriber {

    /**
     * History of every action added during this session. doDispatch sends only its last element. A
     * non-empty list is what makes close or back ask for confirmation instead of closing at once.
     */
    protected List<GoodAction> mActions = new ArrayList<>();

    /**
     * Поле, с которым работаем (сейчас - только для штрихкодов), чтобы вводить данные из диалога и
     * определять, нужно ли их добавить или изменить
     */
    private FieldId mBarcodeCurrentFieldId = null;

    /**
     * Позиция в списке штрихкодов, с которой проиходит работа
     */
    private int mBarcodeCurrentPosition = -1;

    /**
     * Assigned in onCreate by casting the view passed there, so no view method may be called
     * before onCreate.
     */
    private GoodEditorProtocol.GoodEditor mView;
    /** Переданный в редактор штрихкод от сканнера штрихкодов. */
    private final ScannedBarcode mScannedBarcode;
    /** Признак того, является ли редактируемый ассортимент новым или уже существующим. */
    private final boolean mNewAssortment;


    /**
     * Created in the constructor and started in onCreate; doSaveAssortment uses it to persist the
     * edited state.
     */
    private final IProductInteractor mInteractor;
    private final Context mContext;

    /**
     * Редактируемый в данный момент ассортимент. При внесении или отмене изменений
     * может не совпадать с {@link #mInitial}.
     */
    private final IAssortment mGood;
    /** Изначальный редактируемый ассортимент. */
    private final IAssortment mInitial;
    /**
     * Created in onCreate only when a user is logged in; subscribe and every handler that reads or
     * dispatches use it.
     */
    protected Store<IAssortment> mStateStore;

    /**
     * Example: an assortment whose id href is "" is treated as new, so saving reports a create;
     * any other href reports an update.
     */
    GoodEditorPresenter(IAssortment initialProduct, ScannedBarcode barcode, Context context) {
        // The store mutates this copy, while mInitial stays as passed, so the original values
        // remain available to the view mapper and to the save call.
        mGood = CopyCenter.deepCopy(initialProduct);
        mInitial = initialProduct;
        mContext = context;
        mNewAssortment = initialProduct.getId().getHref().isEmpty();
        mScannedBarcode = barcode;
        mInteractor = new ProductInteractor(context);
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (GoodEditorProtocol.GoodEditor) view;
        if (CurrentUser.INSTANCE.isLogged()) {
            // The reducer turns each dispatched GoodAction into the next state, starting from the
            // deep copy.
            mStateStore = new com.glung.redux.Store.Creator().create(new GoodEditorReducer(), mGood);
        } else {
            // In this branch no store is created, and the login screen is opened instead.
            mView.openLoginScreen();
        }

        // The interactor is started here whether or not a user is logged in.
        mInteractor.create();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Subscribing before the first render means that the barcode dispatch just below already
        // triggers onStateChanged.
        mStateStore.subscribe(this);

        try {
            // The first render uses the store state, which at this point still equals the copy
            // made in the constructor.
            mView.showScreen(new GoodEditVmMapper(
                    mContext, false, mInitial).apply(mStateStore.getState()));

            // A barcode handed over by the scanner is applied once, as if it had just been
            // scanned, right after the first render.
            if (mScannedBarcode != null) {
                onScannedBarcodeReceive();
            }
        } catch (Exception e) {
            // Render or dispatch failures are only printed, so the screen stays in whatever state
            // it reached.
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as every edit handler: remember the history size, append an action, then
     * dispatch only if the list grew.
     */
    private void onScannedBarcodeReceive() {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodBarcodeAction(GoodAction.ActionsType.BARCODE_RECEIVE,
                        null, mScannedBarcode, -1));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        String error = "";
        switch (errorType) {
            case INTERNET_CONNECTION:
                error = ErrorHandlerUtils.toString(errorType, mContext);
                mView.showSnackbar(error, false, "");
                break;
            case OBJECT_NOT_FOUND:
                error = mContext.getString(R.string.error_one_of_objects_not_found);
                mView.showSnackbar(error, false, "");
                break;
            case PERMISSION:
                // Permission and condition errors show the first server message, or an empty
                // string when the error list is null or empty. They pass a null action label where
                // the other branches pass "".
                error = errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty() ?
                        errors.getErrorList().get(0).getError() : error;
                mView.showSnackbar(error, false, null);
                break;
            case CONDITION:
                error = errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty() ?
                        errors.getErrorList().get(0).getError() : error;
                mView.showSnackbar(error, false, null);
                break;
            default:
                // With no server message at all, the case is routed to the unknown-error path
                // instead of showing an empty snackbar.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    error = errors.getErrorList().get(0).getError();
                    mView.showSnackbar(error, false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onDictionaryPressed(FieldId fieldId) {
        IAssortment assortment = mStateStore.getState();
        switch (fieldId) {

            case OWNER:
                mView.showDictionary(fieldId, assortment.getOwner());
                break;
            case GROUP:
                mView.showDictionary(fieldId, assortment.getGroup());
                break;
            case FOLDER:
                mView.showDictionary(fieldId, ((INotModification)assortment).getProductFolder());
                break;
            case UOM:
                mView.showDictionary(fieldId, ((INotModification) assortment).getUom());
                break;
            case COUNTRY:
                mView.showDictionary(fieldId, ((IMaterialGood) assortment).getCountry());
                break;
            case SUPPLIER:
                mView.showDictionary(fieldId, ((IMaterialGood) assortment).getSupplier());
                break;
            case BUNDLE_OVERHEAD_CURRENCY:
                mView.showDictionary(fieldId, null);
                break;
            case VAT:
                // VAT has no object to preselect, so one is built from the state's rate, using its
                // plain decimal string as the label.
                mView.showDictionary(fieldId, new Vat(assortment.getVat().toPlainString(), assortment.getVat()));
        }
    }

    @Override
    public void onDictionaryCleared(FieldId fieldId) {
        // Clearing is handled as selecting null, so it goes through the same
        // CHANGE_DICTIONARY_FIELD action.
        onDictionarySelected(null, fieldId);
    }

    @Override
    public void onAttributeDictionaryPressed(int position, Id attributeId, Id entityId, AttributeType type, String labelText) {
        switch (type) {
            case EMPLOYEE:
                mView.showDictionary(FieldId.ATTRIBUTE_DICT_EMPLOYEE, null, attributeId, labelText);
                break;
            case PRODUCT:
            case SERVICE:
            case BUNDLE:
            case PRODUCT_FOLDER:
                mView.showDictionary(FieldId.ATTRIBUTE_DICT_ASSORTMENT, null, attributeId, labelText);
                break;
            case COUNTERPARTY:
                mView.showDictionary(FieldId.ATTRIBUTE_DICT_COUNTERPARTY, null, attributeId, labelText);
                break;
            case STORE:
                mView.showDictionary(FieldId.ATTRIBUTE_DICT_STORE, null, attributeId, labelText);
                break;
            case PROJECT:
                mView.showDictionary(FieldId.ATTRIBUTE_DICT_PROJECT, null, attributeId, labelText);
                break;
            case CONTRACT:
                mView.showDictionary(FieldId.ATTRIBUTE_DICT_CONTRACT, null, attributeId, labelText);
                break;
            case CUSTOM_ENTITY:
                // Custom-entity attributes need the id of the entity to list, found in the current
                // user's metadata for this assortment's type through the attribute id.
                IAssortment state = mStateStore.getState();
                AttributeMetadata attrMeta = DocumentAttributeHelper.getAttributeMetadata(
                        attributeId, CurrentUser.INSTANCE.getEntityMetadataMap()
                        .get(state.getId().getType().toString()).getAttributes());
                mView.showCustomEntityDictionary(FieldId.ATTRIBUTE_DICT_CUSTOM_ENTITY, null, attributeId,
                        attrMeta.getCustomEntityId(), labelText);
                break;
            case DATE:
            case TIME:
                // Date and time attributes open a picker that starts at the current moment, not at
                // the stored value.
                mView.showDateTimeAttrDialog(position, attributeId, new Date());
                break;
        }
    }

    @Override
    public <T> void onAttrDictionarySelected(T item, Id id) {
        int startDispatchPosition = mActions.size();
        INotModification assortment = (INotModification) mStateStore.getState();
        EntityMetadata metadata = CurrentUser.INSTANCE.getEntityMetadataMap().
                get(assortment.getId().getType().toString());
        AttributeMetadata attributeMetadata = DocumentAttributeHelper.getAttributeMetadata(id,
                metadata.getAttributes());
        AttributeType type = AttributeType.Companion.getType(attributeMetadata.getType());
        switch (AttributeType.Companion.getType(attributeMetadata.getType())) {
            case TEXT:
            case LINK:
            case STRING:
                String oldText = (String) DocumentAttributeHelper
                        .getAttributeValue(attributeMetadata.getId(), assortment.getAttributes());
                // An empty string is turned into null, so clearing a text attribute dispatches a
                // null value.
                String text = TextUtils.isEmpty((String) item) ? null : (String) item;
                if (text == null || !text.equals(oldText)) {
                    mActions.add(AssortmentEditorActions.changeAttributeText(FieldId.ATTRIBUTE,
                            false, text, "", 0, attributeMetadata.getId(), type));
                }
                break;
            case DATE:
            case TIME:
                mActions.add(AssortmentEditorActions.changeAttributeDate(FieldId.ATTRIBUTE,
                        false, item, "", id, type));
                break;
            case PROJECT:
            case PRODUCT:
            case SERVICE:
            case BUNDLE:
            case PRODUCT_FOLDER:
            case COUNTERPARTY:
            case EMPLOYEE:
            case CONTRACT:
            case STORE:
            case CUSTOM_ENTITY:
                mActions.add(AssortmentEditorActions.changeAttributeDict(FieldId.ATTRIBUTE,
                        false, item, "", id, type));
                break;
            case DOUBLE:
                Double oldValue = (Double) DocumentAttributeHelper
                        .getAttributeValue(attributeMetadata.getId(), assortment.getAttributes());
                // Empty input gives null; text the validator rejects gives 0.0; any other text is
                // parsed. Example: "abc" becomes 0.0 and "" becomes null, which is dispatched only
                // if a value was stored before.
                Double doubleValue = !TextUtils.isEmpty((String) item) ? new Validator((String) item).isDecimal().isValid() ? Double.parseDouble((String) item) : 0.0 : null;
                if ((doubleValue != null &&  !doubleValue.equals(oldValue))
                        || doubleValue == null && oldValue != null) {
                    mActions.add(AssortmentEditorActions.changeAttributeText(FieldId.ATTRIBUTE,
                            false, doubleValue, "",
                            0, attributeMetadata.getId(), type));
                }
                break;
            case INT:
            case LONG:
                Long oldIntValue = (Long) DocumentAttributeHelper
                        .getAttributeValue(attributeMetadata.getId(), assortment.getAttributes());
                // Same rule for whole numbers: empty gives null, invalid text gives 0, valid text
                // is parsed with Long.valueOf.
                Long intValue = !TextUtils.isEmpty((String) item) ? new Validator((String) item).isInteger().isValid() ? Long.valueOf((String) item) : 0 : null;
                if ((intValue != null && !intValue.equals(oldIntValue))
                        || intValue == null && oldIntValue != null) {
                    mActions.add(AssortmentEditorActions.changeAttributeText(FieldId.ATTRIBUTE,
                            false, intValue, "",
                            0, attributeMetadata.getId(), type));
                }
                break;
            case BOOLEAN:
                Boolean oldBooleanValue = (Boolean) DocumentAttributeHelper
                        .getAttributeValue(attributeMetadata.getId(), assortment.getAttributes());
                // Boolean attributes must receive a non-null Boolean item, because equals is
                // called on it.
                Boolean booleanValue = (Boolean) item;
                if (!booleanValue.equals(oldBooleanValue)) {
                    mActions.add(AssortmentEditorActions.changeAttributeSwitch(FieldId.ATTRIBUTE,
                            false, booleanValue, "",
                            0, attributeMetadata.getId(), type));
                }
                break;
            case FILE:
                AttributeWithFile fileAttr = (AttributeWithFile) DocumentAttributeHelper
                        .getAttribute(attributeMetadata.getId(), assortment.getAttributes());
                // The file is read only when the picked Uri differs from the one already attached
                // to this attribute.
                if (!MSFileUtils.isAttributeUriEqual((Uri) item, fileAttr)) {
                    try {
                        FileRepresentation file = new UriToFileRepresentationMapper(mContext)
                                .apply(new RxWrapper<>((Uri) item)).getValue();
                        mActions.add(AssortmentEditorActions.changeAttributeFile(FieldId.ATTRIBUTE,
                                false, file, "", attributeMetadata.getId(), type));
                    } catch (FileIsTooLargeException | IOException e) {
                        // When the file is too large or cannot be read, no action is added, so the
                        // doDispatch below sends nothing.
                        handleError(e);
                    }
                }
                break;
        }
        doDispatch(startDispatchPosition);
    }

    @Override
    public <T> void onDictionarySelected(T item, FieldId fieldId) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodExAction(GoodAction.ActionsType.CHANGE_DICTIONARY_FIELD, fieldId, false, item, null));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onFieldTextChanged(String text, FieldId fieldId) {
        int startDispatchPosition = mActions.size();
        switch (fieldId) {
            case WEIGHT:
            case VOLUME:
            case MINIMUM_BALANCE:
            case TNVED:
            case EAN_13:
            case SMALL_GOOD_PERCENTAGE:
            case TYPE:
            case CAPACITY:
            case STRENGTH:
            case BUNDLE_OVERHEAD_VALUE:
                // Numeric fields accept a comma decimal separator and digit-group spaces. Example:
                // "1 234,5" becomes "1234.5", which gives BigDecimal 1234.5; text the validator
                // rejects is stored as 0.
                text = text.replace(",", ".")
                        .replaceAll(" ", "");
                Validator amountValidator = new Validator(text).isDecimal();
                BigDecimal value = new BigDecimal(amountValidator.isValid() ? text : "0");
                mActions.add(new GoodExAction(GoodAction.ActionsType.CHANGE_ET_FIELD, fieldId, false, value, null));
                break;
            case NUMBER_CELL:
                // Here only spaces are removed, commas are kept, and invalid or empty text gives
                // null rather than 0.
                text = text.replace(" ", "");
                value = new Validator(text).isDecimal().isValid() ? new BigDecimal(text) : null;
                mActions.add(new GoodExAction(GoodAction.ActionsType.CHANGE_ET_FIELD, fieldId, false, value, null));
                break;
            default:
                // Field ids not listed above are dispatched with their text unchanged.
                mActions.add(new GoodExAction(GoodAction.ActionsType.CHANGE_ET_FIELD, fieldId, false, text, null));
                break;
        }
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onSwitchSelected(Boolean isActive, FieldId fieldId) {
        int startDispatchPosition = mActions.size();
        IAssortment assortment = mStateStore.getState();
        switch (fieldId) {
            case SERIAL_TRACKABLE:
                // Only turning the flag on, from a state where it is off, asks for confirmation.
                // In this branch nothing is dispatched, and onSerialTrackableConfirmed finishes
                // the change.
                if (!((IProduct) assortment).isSerialTrackable() && isActive) {
                    mView.showSerialTrackableDialog();
                }
                break;
            default:
                mActions.add(new GoodExAction(GoodAction.ActionsType.CHANGE_SWITCH_FIELD, fieldId, false, isActive, null));
                doDispatch(startDispatchPosition);
                break;
        }
    }

    @Override
    public void onCloseOrBackPressed() {
        // An empty history means nothing was dispatched since the screen opened, so it closes
        // without asking.
        if (mActions.isEmpty()) {
            mView.closeScreen();
        } else {
            mView.showCloseDialog();
        }
    }

    @Override
    public void onSerialTrackableConfirmed(boolean isConfirmed) {
        if (isConfirmed) {
            int startDispatchPosition = mActions.size();
            mActions.add(new GoodExAction(GoodAction.ActionsType.CHANGE_SWITCH_FIELD,
                    FieldId.SERIAL_TRACKABLE, false, true, null));
            doDispatch(startDispatchPosition);
        } else {
            try {
                mView.showScreen(new GoodEditVmMapper(
                        mContext, false, mInitial).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPriceUpdated(int position, FieldId fieldId, String updatedPrice) {
        int startDispatchPosition = mActions.size();
        // Same normalisation as numeric fields: commas become dots, spaces are dropped, and
        // invalid text counts as 0.
        updatedPrice = updatedPrice.replace(",", ".")
                .replaceAll(" ", "");
        Validator amountValidator = new Validator(updatedPrice).isDecimal();
        BigDecimal value = new BigDecimal(amountValidator.isValid() ? updatedPrice : "0");
        switch (fieldId) {
            case SALE_PRICE:
            case BUY_PRICE:
            case MIN_PRICE:
                // Prices are sent to the reducer multiplied by 100. Example: "12,50" gives 12.50
                // and then 1250.00. Field ids other than the three price fields add nothing, so
                // nothing is dispatched.
                BigDecimal price = value.multiply(new BigDecimal(100));
                mActions.add(new GoodPriceAction(GoodAction.ActionsType.PRICE_CHANGE_VALUE, fieldId, price, position));
                break;
        }
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onPriceUpdated(int position, FieldId fieldId, Currency currency) {
        int startDispatchPosition = mActions.size();
        switch (fieldId) {
            case SALE_PRICE:
            case BUY_PRICE:
            case MIN_PRICE:
                mActions.add(new GoodPriceAction(GoodAction.ActionsType.PRICE_CHANGE_CURRENCY, fieldId, currency, position));
                break;
        }
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onScanBarcodePressed() {
        mView.openBarcodeScan();
    }

    /**
     * Happens when user changes barcode data via text input.
     *
     * @param position barcode position in the adapter that rises the event
     * @param fieldId is the field id, not important actually
     * @param newBarcode is barcode value that is now new barcode value for position
     */
    @Override
    public void onBarcodeUpdatedViaTextInput(int position, FieldId fieldId, BarcodeWM newBarcode) {
        int startDispatchPosition = mActions.size();

        ScannedBarcode barcode = new BarcodeWMToScannedBarcodeMapper().apply(newBarcode);

        mActions.add(new GoodBarcodeAction(GoodAction.ActionsType.BARCODE_CHANGE_VALUE,
                        fieldId, barcode, position));
        doDispatch(startDispatchPosition);

    }

    @Override
    public void onBarcodeDeletePressed(int position) {
        int startDispatchPosition = mActions.size();
        // Only the position is needed; the null field and value are passed for the reducer to
        // ignore.
        mActions.add(new GoodBarcodeAction(GoodAction.ActionsType.BARCODE_DELETE, null, null, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onAddBarcodePressed() {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodAction(GoodAction.ActionsType.BARCODE_ADD));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onPackUpdated(int position, FieldId fieldId, String newValue) {
        // Pack quantities use the same comma-to-dot and invalid-to-0 conversion as prices, but
        // without the factor of 100.
        int startDispatchPosition = mActions.size();
        newValue = newValue.replace(",", ".")
                .replaceAll(" ", "");
        Validator amountValidator = new Validator(newValue).isDecimal();
        BigDecimal value = new BigDecimal(amountValidator.isValid() ? newValue : "0");
        mActions.add(new GoodPriceAction(GoodAction.ActionsType.PACK_CHANGE_VALUE, fieldId, value, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onPackUpdated(int position, FieldId fieldId, Uom uom) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodPriceAction(GoodAction.ActionsType.PACK_CHANGE_UOM, fieldId, uom, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onBundleComponentValueUpdate(int position, FieldId fieldId, String updatedAmount) {
        int startDispatchPosition = mActions.size();
        // Bundle component amounts use the same conversion: "2,5" gives 2.5, and "x" gives 0.
        updatedAmount = updatedAmount.replace(",", ".")
                .replaceAll(" ", "");
        Validator amountValidator = new Validator(updatedAmount).isDecimal();
        BigDecimal value = new BigDecimal(amountValidator.isValid() ? updatedAmount : "0");
        mActions.add(new GoodPriceAction(GoodAction.ActionsType.COMPONENT_CHANGE_VALUE, fieldId, value, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onBundleComponentDeletePressed(int position) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodPriceAction(GoodAction.ActionsType.COMPONENT_DELETE, null, null, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onBundleComponentSelected(IAssortment component) {
        int startDispatchPosition = mActions.size();
        // A newly picked component is sent with position 0 and the BUNDLE_COMPONENTS field id.
        mActions.add(new GoodPriceAction(GoodAction.ActionsType.COMPONENT_ADD, FieldId.BUNDLE_COMPONENTS, component, 0));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onAddBundleComponentButtonPressed() {
        // Opens the component picker; the choice comes back through onBundleComponentSelected.
        mView.showDictionary(FieldId.BUNDLE_COMPONENTS, null);
    }

    @Override
    public void onPackDeletePressed(int position) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodPriceAction(GoodAction.ActionsType.PACK_DELETE, null, null, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onAddPackPressed() {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodAction(GoodAction.ActionsType.PACK_ADD));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onAddCharacteristicPressed() {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodAction(GoodAction.ActionsType.CHARACTERISTIC_ADD));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onCharacteristicTypePressed(int position, Characteristic characteristic) {
        // Opens the characteristic picker on the row's current entry and passes the full list as
        // well, so the picker can filter against the characteristics already used.
        IAssortment assortment = mStateStore.getState();
        mView.showFilteredDictionary(FieldId.CHARACTERISTIC,
                ((IVariant) assortment).getCharacteristics().get(position),
                position,
                ((IVariant) assortment).getCharacteristics());
    }

    @Override
    public void onCharacteristicTypeSelected(int position, Characteristic newCharacteristic) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodCharacteristicAction(GoodAction.ActionsType.CHARACTERISTIC_CHANGE_TYPE,
                FieldId.CHARACTERISTIC, newCharacteristic ,position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onCharacteristicValueUpdated(int position, FieldId fieldId, String newValue) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodCharacteristicAction(GoodAction.ActionsType.CHARACTERISTIC_CHANGE_VALUE, fieldId, newValue ,position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onDeleteCharacteristicPressed(int position) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodCharacteristicAction(GoodAction.ActionsType.CHARACTERISTIC_DELETE,
                null, null, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onBarcodeTypeUpdated(BarcodeType type) {
        int startDispatchPosition = mActions.size();
        if (mBarcodeCurrentFieldId != null && mBarcodeCurrentPosition > -1) {
            mActions.add(new GoodBarcodeAction(GoodAction.ActionsType.BARCODE_CHANGE_TYPE,
                    mBarcodeCurrentFieldId, type, mBarcodeCurrentPosition));
            doDispatch(startDispatchPosition);
        }
    }

    @Override
    public void onBarcodeChangeTypePressed(int position) {
        // Position and field are kept after use, so a later type selection goes to the same row
        // until another row's type button is pressed.
        mBarcodeCurrentPosition = position;
        mBarcodeCurrentFieldId = FieldId.BARCODE_TYPE;
        mView.showDictionary(FieldId.BARCODE_TYPE, null);
    }

    @Override
    public void onBarcodeAddedByScanner(ScannedBarcode barcode) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodBarcodeAction(GoodAction.ActionsType.BARCODE_RECEIVE, FieldId.BARCODE, barcode, -1));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onBarcodeClearClicked(int position) {
        int startDispatchPosition = mActions.size();
        mActions.add(new GoodBarcodeAction(GoodAction.ActionsType.BARCODE_CHANGE_VALUE,
                FieldId.BARCODE, new Ean13(""), position));
        doDispatch(startDispatchPosition);
        startDispatchPosition = mActions.size();
        mActions.add(new GoodBarcodeAction(GoodAction.ActionsType.BARCODE_CHANGE_TYPE,
                FieldId.BARCODE_TYPE, BarcodeType.EAN13, position));
        doDispatch(startDispatchPosition);
    }

    @Override
    public void onSavePressed() {
        // The returned builder holds one line per missing required field; an empty builder means
        // the save can proceed.
        StringBuilder emptyFields = isRequiredFieldOk();
        if (emptyFields.length() > 0) {
            mView.showErrorDialog(mContext.getString(R.string.all_fields_cannot_be_empty), emptyFields.toString());
            try {
                // After a failed check the screen is re-rendered with the mapper's flag set to
                // true, where every other render passes false.
                mView.showScreen(new GoodEditVmMapper(
                        mContext, true, mInitial).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            doSaveAssortment();
        }
    }

    private void doSaveAssortment() {
        // Clearing the subscriptions drops any earlier pending request before the new save is
        // started.
        mView.showParentProgressBar(true);
        mSubscription.clear();
        IAssortment newAssortment = mStateStore.getState();
        // Both the edited state and the original are sent, along with the flag that tells a new
        // assortment from an existing one.
        mSubscription.add(mInteractor
                .saveAssortment(newAssortment, mInitial, mNewAssortment)
                .subscribe(assortment -> {
                    mView.showParentProgressBar(false);

                    // The analytics event is named after the entity type, with the operation
                    // chosen from the new-assortment flag.
                    Analytics.getInstance().sendAssortmentEvent(
                            mStateStore.getState().getId().getType().toString(),
                            mNewAssortment ? AnalyticConstants.AssortmentOperation.CREATE.getName()
                                           : AnalyticConstants.AssortmentOperation.UPDATE.getName()
                    );

                    // When the editor was opened from the scanner, it returns the scanned barcode;
                    // otherwise it returns the saved assortment with the result code.
                    if (mScannedBarcode != null) {
                        mView.closeScreen(mScannedBarcode);
                    } else {
                        // 1011 - код результата сохранения ассортимента
                        mView.closeScreen(1011, assortment);
                    }

                }, throwable -> {
                    mView.showParentProgressBar(false);
                    // On failure the progress bar is hidden and the state is kept, so the user can
                    // fix it and save again.
                    handleError(throwable);
                }));
    }

    /**
     * Проверяет все обязательные поля на не пустоту.
     *
     * @return список не заполненных обязательных полей. Если список пуст, то все ок.
     */
    private StringBuilder isRequiredFieldOk() {
        // Name, group and required custom attributes are checked only for INotModification types;
        // pack and characteristic rules then depend on whether the state is a product or a
        // variant.
        IAssortment assortment = mStateStore.getState();
        StringBuilder emptyFields = new StringBuilder();
        if (assortment instanceof INotModification) {
            if (TextUtils.isEmpty(assortment.getName())) {
                emptyFields.append(mContext.getString(R.string.good_name));
                emptyFields.append("\n");
            }
            if (assortment.getGroup() == null) {
                emptyFields.append(mContext.getString(R.string.good_owner_group));
                emptyFields.append("\n");
            }

            Map<String, EntityMetadata> metadataMap = CurrentUser.INSTANCE.getEntityMetadataMap();
            // проверка заполненности по названию сущности ассортимента
            String entityName = assortment.getId().getType().toString();
            // Required attributes are checked only when metadata exists for this entity type; the
            // helper's text of missing names is appended as is.
            if (metadataMap != null && metadataMap.get(entityName) != null) {
                emptyFields.append(DocumentAttributeHelper
                .getMissingRequiredAttributeNames(((INotModification) assortment).getAttributes(),
                        metadataMap.get(entityName).getAttributes()));
            }
        }
        if (assortment instanceof IProduct) {
            IProduct product = (IProduct) assortment;
            boolean hasPacks = false;
            if (product.getPacks() != null) {
                // One pack without a unit is enough to report the pack line once; the loop stops
                // at the first such pack.
                for (Pack pack : product.getPacks()) {
                    if (pack.getUom() == null) {
                        emptyFields.append(mContext.getString(R.string.good_pack));
                        emptyFields.append("\n");
                        break;
                    }
                }
                hasPacks = !product.getPacks().isEmpty();
            }
            // The base unit is required only when at least one pack exists. Example: a product
            // with no packs and no unit passes this check.
            if (((INotModification) assortment).getUom() == null && hasPacks) {
                emptyFields.append(mContext.getString(R.string.good_uom));
                emptyFields.append("\n");
            }
        } else if (assortment instanceof IVariant) {
            IVariant variant = (IVariant) assortment;

            List<Characteristic> characteristics = variant.getCharacteristics();
            if (characteristics != null) {
                for (Characteristic characteristic : characteristics) {
                    // The characteristics line is added once, at the first characteristic whose
                    // name or value is blank.
                    if (characteristic.isNameOrValueBlank()) {
                        emptyFields.append(mContext.getString(R.string.good_characteristics));
                        emptyFields.append("\n");
                        break;
                    }
                }
            }
        }
        return  emptyFields;
    }

    @Override
    public void onStateChanged() {
        // Logs the current history size after each state change.
        Log.d("DocEditor", "action size is = " + mActions.size());
        IAssortment assortment = mStateStore.getState();
        try {
            if (!mActions.isEmpty()) {
                // No re-render follows an action from typing into a field, switching an attribute,
                // or changing a price, pack, characteristic or component value; every other action
                // redraws the whole screen from state.
                if (mActions.get(mActions.size() - 1).type != GoodAction.ActionsType.CHANGE_ET_FIELD &&
                        mActions.get(mActions.size() - 1).type != GoodAction.ActionsType.CHANGE_ATTR_ET_FIELD &&
                        mActions.get(mActions.size() - 1).type != GoodAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD &&
                        mActions.get(mActions.size() - 1).type != GoodAction.ActionsType.PRICE_CHANGE_VALUE &&
                        mActions.get(mActions.size() - 1).type != GoodAction.ActionsType.PACK_CHANGE_VALUE &&
                        mActions.get(mActions.size() - 1).type != GoodAction.ActionsType.CHARACTERISTIC_CHANGE_VALUE &&
                        mActions.get(mActions.size() - 1).type != GoodAction.ActionsType.COMPONENT_CHANGE_VALUE) {
                    mView.showScreen(new GoodEditVmMapper(
                            mContext, false, mInitial).apply(assortment));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doDispatch(int startDispatchPosition) {
        // Dispatches only when the caller added an action since it recorded startDispatchPosition,
        // and then sends just the newest action. So a handler that adds nothing, such as an
        // unmatched switch case, causes no state change.
        if (startDispatchPosition < mActions.size()) {
            mStateStore.dispatch(mActions.get(mActions.size() - 1));
        }
    }

    @Override
    public void imageAdded(Uri imageUri) {
        try {
            // A null Uri skips the size check and is dispatched as an image change with a null
            // Uri.
            if (imageUri != null && !MSFileUtils.isFileSizeAcceptable(mContext, imageUri)) {
                throw new FileIsTooLargeException(mContext.getString(R.string.documents_file_too_large_text));
            }
            int position = mActions.size();
            mActions.add(AssortmentEditorActions.changeImage(FieldId.IMAGE, imageUri));
            doDispatch(position);
        } catch (IOException | FileIsTooLargeException e) {
            // A file that is too large or cannot be read is reported, and no action is added to
            // the history.
            handleError(e);
        }
    }

    @Override
    public void onDeleteImageClicked() {
        int position = mActions.size();
        // Deletion reuses the image action with its own field id and no Uri.
        mActions.add(AssortmentEditorActions.changeImage(FieldId.DELETE_IMAGE, null));
        doDispatch(position);
    }

    @Override
    public void onChangeImageClicked() {
        mView.openImageChooser();
    }


}
