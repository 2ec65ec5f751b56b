/*
 * Editing presenter for documents that turns picker, text and switch input into pending document
 * actions. Each handler reads the current document from the Redux store and appends a DocAction to
 * mActions only when the new value differs from the stored one; these handlers never dispatch to
 * the store themselves. Choosing a new counterparty or organization also sets the mResetContract
 * flag, and choosing an organization can change mChangeVatState. Additional-field edits are
 * resolved through the attribute metadata held for the document's type. The required-field check
 * collects the labels of empty mandatory fields and lets each subclass add its own.
 */
package com.evdano.moysklad.mobile.view.document.edit.common;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.common.DocumentAttributeHelper;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.FileIsTooLargeException;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.common.file.MSFileUtils;
import com.evdano.moysklad.mobile.common.validate.Validator;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.mappers.UriToFileRepresentationMapper;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.ChangeVatState;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorActions;
import com.evdano.moysklad.mobile.view.document.edit.VatChangeAnalyser;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import redux.api.Store;

/**
 * Subclasses must set mStateStore, mView and mContext before input arrives, and must implement
 * checkRequiredFields.
 */
public abstract class DocumentEditorCommonPresenter extends BasePresenter {

    /**
     * Holds the document being edited; this class only reads its state, and most handlers do
     * nothing while it is null.
     */
    protected Store<IDocument> mStateStore;
    /**
     * Actions built from user edits, in the order they were made; entries are appended here and
     * never removed in this class.
     */
    protected List<DocAction> mActions = new ArrayList<>();
    protected DocumentEditorView mView;
    /**
     * Starts as KEEP and is replaced only when a non-null organization that differs from the
     * current one is chosen.
     */
    protected ChangeVatState mChangeVatState = ChangeVatState.KEEP;
    /**
     * Set to true when the counterparty or organization changes; this class never sets it back to
     * false.
     */
    protected boolean mResetContract = false;
    /**
     * Used to build error texts and to read the content of picked file URIs.
     */
    protected Context mContext;

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    /**
     * Opens the picker for a main document field, preselected with the value currently stored for
     * that field; field types without a case here are ignored.
     */
    protected void onDictionaryPressed(FieldType type) {
        if (mStateStore == null) {
            return;
        }
        IDocument state = mStateStore.getState();

        switch (type) {
            case STATE:
                mView.showDictionary(type, state.getState());
                break;
            case DATE:
                mView.showDateTimeDialog(type, state.getMoment());
                break;
            case COUNTERPARTY_NAME:
                mView.showDictionary(type, state.getCounterparty());
                break;
            case CURRENCY:
                mView.showDictionary(type, state.getCurrency());
                break;
            case PROJECT:
                mView.showDictionary(type, state.getProject());
                break;
            case ORG_NAME:
                mView.showDictionary(type, state.getOrganization());
                break;
            case OWNER:
                mView.showDictionary(type, state.getOwner());
                break;
            case OWNER_GROUP:
                mView.showDictionary(type, state.getGroup());
                break;
        }
    }

    /**
     * Clearing a field means selecting null, so the null-aware comparisons in onDictionarySelected
     * record a removal only when a value was stored.
     */
    protected void onDictionaryCleared(FieldType type) {
        onDictionarySelected(null, type);
    }

    /**
     * @param requestCode код запроса
     * @param attrId id доп поля
     * @param customEntityId не используется
     * @param type тип доп поля
     * @param name название
     */
    public void onAttributeDictionaryPressed(int requestCode, Id attrId, Id customEntityId, AttributeType type, String name) {
        switch (type) {
            case DATE:
            case TIME:
                // The dialog always starts at the current date and time, not at the value already
                // stored in the attribute.
                mView.showDateTimeAttrDialog(requestCode, attrId, new Date());
                break;
            case PROJECT:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_PROJECT, null, attrId, name);
                break;
            case PRODUCT:
            case SERVICE:
            case BUNDLE:
            case PRODUCT_FOLDER:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_ASSORTMENT, null, attrId, name);
                break;
            case COUNTERPARTY:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_COUNTERPARTY, null, attrId, name);
                break;
            case EMPLOYEE:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_EMPLOYEE, null, attrId, name);
                break;
            case CONTRACT:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_CONTRACT, null, attrId, name);
                break;
            case STORE:
                mView.showDictionary(FieldType.ATTRIBUTE_DICT_STORE, null, attrId, name);
                break;
            case CUSTOM_ENTITY:
                // The custom entity id is taken from the attribute's metadata, found by the
                // document type's string form and the attribute id; this path reads mStateStore
                // without a null check.
                Map<String, EntityMetadata> entityMetadataMap = CurrentUser.INSTANCE.getEntityMetadataMap();

                IDocument state = mStateStore.getState();
                List<AttributeMetadata> attributes = (entityMetadataMap.get(state.getId().getType().toString())).getAttributes();
                AttributeMetadata currentAttr = DocumentAttributeHelper.getAttributeMetadata(attrId, attributes);

                mView.showCustomEntityDictionary(FieldType.ATTRIBUTE_DICT_CUSTOM_ENTITY, null, attrId, currentAttr.getCustomEntityId(), name);
                break;
        }
    }

    /**
     * The runtime type of value depends on the attribute type: a String for number and text
     * fields, a Boolean for switches, a Uri for files, and the picked object for date and entity
     * fields.
     */
    public <T> void onAttrDictionarySelected(T value, Id attrId) {
        if (mStateStore == null) {
            return;
        }
        IDocument state = mStateStore.getState();

        Map<String, EntityMetadata> entityMetadataMap = CurrentUser.INSTANCE.getEntityMetadataMap();

        // Metadata for the document type supplies the attribute's declared type, which decides how
        // value is parsed and compared below.
        List<AttributeMetadata> attributes = (entityMetadataMap.get(state.getId().getType().toString())).getAttributes();
        AttributeMetadata currentAttr = DocumentAttributeHelper.getAttributeMetadata(attrId, attributes);

        List<com.evdano.moysklad.mobile.domain.model.Attribute<?>> stateAttributes = state.getAttributes();
        AttributeType type = AttributeType.Companion.getType(currentAttr.getType());
        switch (AttributeType.Companion.getType(currentAttr.getType())) {
            case DOUBLE:
                Double newDouble = null;
                // Empty input becomes null, which clears the attribute; text that fails the
                // decimal check becomes 0.0 instead of being rejected. For example, "" gives null,
                // "abc" gives 0.0 and "1.5" gives 1.5.
                if (!TextUtils.isEmpty((String) value)) {
                    Validator validator = new Validator((String) value);
                    if (validator.isDecimal().isValid()) {
                        newDouble = Double.parseDouble((String) value);
                    } else {
                        newDouble = 0.0;
                    }
                }
                Double oldDouble = (Double) DocumentAttributeHelper.getAttributeValue(currentAttr.getId(), stateAttributes);
                // Here && binds tighter than ||, so an action is recorded when a new number
                // differs from the stored one, or when the input was emptied while a number was
                // stored.
                if (newDouble != null && !newDouble.equals(oldDouble) || newDouble == null && oldDouble != null) {
                    mActions.add(DocumentEditorActions.changeAttributeText(FieldType.ATTRIBUTE, false, newDouble, "", 0, currentAttr.getId(), type));
                }
                break;
            case BOOLEAN:
                Boolean oldVal = (Boolean) DocumentAttributeHelper.getAttributeValue(currentAttr.getId(), stateAttributes);
                // Equality is checked on the new Boolean, so value must not be null here.
                if (!(((Boolean) value).equals(oldVal))) {
                    mActions.add(DocumentEditorActions.changeAttributeSwitch(FieldType.ATTRIBUTE, false, (Boolean) value, "", 0, currentAttr.getId(), type));
                }
                break;
            case DATE:
            case TIME:
                // Date and time changes are always recorded, with no comparison against the stored
                // value.
                mActions.add(DocumentEditorActions.changeAttributeDate(FieldType.ATTRIBUTE, false, value, "", attrId, type));
                break;
            case INT:
            case LONG:
                Long newInt = null;
                // Same rules as the decimal case: "" gives null, "12" gives 12, and text that
                // fails the integer check gives 0.
                if (!TextUtils.isEmpty((String) value)) {
                    Validator validator = new Validator((String) value);
                    if (validator.isInteger().isValid()) {
                        newInt = Long.valueOf((String) value);
                    } else {
                        newInt = 0L;
                    }
                }
                Long oldInt = (Long) DocumentAttributeHelper.getAttributeValue(currentAttr.getId(), stateAttributes);

                if (newInt != null && !newInt.equals(oldInt) || newInt == null && oldInt != null) {
                    mActions.add(DocumentEditorActions.changeAttributeText(FieldType.ATTRIBUTE, false, newInt, "", 0, currentAttr.getId(), type));
                }
                break;
            case TEXT:
            case LINK:
            case STRING:
                String oldLetter = (String) DocumentAttributeHelper.getAttributeValue(currentAttr.getId(), stateAttributes);
                // Empty text is stored as null, so clearing the field removes the attribute value.
                String newLetter = TextUtils.isEmpty((String) value) ? null : (String) value;

                // Returning here ends the handler without recording anything, because no code
                // follows the switch.
                if (newLetter != null && newLetter.equals(oldLetter)) {
                    return;
                }
                mActions.add(DocumentEditorActions.changeAttributeText(FieldType.ATTRIBUTE, false, newLetter, "", 0, currentAttr.getId(), type));
                break;
            case CUSTOM_ENTITY:
            case COUNTERPARTY:
            case CONTRACT:
            case PROJECT:
            case PRODUCT_FOLDER:
            case PRODUCT:
            case STORE:
            case SERVICE:
            case BUNDLE:
            case EMPLOYEE:
                AttributeEntityValue oldEntity = (AttributeEntityValue) DocumentAttributeHelper.getAttributeValue(attrId, stateAttributes);
                // Entity picks are always recorded as actions, without comparing them to the
                // current value.
                mActions.add(DocumentEditorActions.changeAttributeDict(FieldType.ATTRIBUTE, false, value, "", attrId, type));
                break;
            case FILE:
                AttributeWithFile oldFile = (AttributeWithFile) DocumentAttributeHelper.getAttribute(currentAttr.getId(), stateAttributes);
                Uri newUri = (Uri) value;
                // A new file is read only when its URI differs from the file already attached to
                // the attribute.
                if (!MSFileUtils.isAttributeUriEqual(newUri, oldFile)) {
                    UriToFileRepresentationMapper uriToFileRepresentationMapper = new UriToFileRepresentationMapper(mContext);
                    try {
                        // Converts the picked URI into a file representation using mContext; a
                        // file that is too large or cannot be read goes to handleError, and no
                        // action is added.
                        FileRepresentation fileRepresentation = uriToFileRepresentationMapper.apply(new RxWrapper<>(newUri)).getValue();
                        mActions.add(DocumentEditorActions.changeAttributeFile(FieldType.ATTRIBUTE, false, fileRepresentation, "", currentAttr.getId(), type));
                    } catch (FileIsTooLargeException | IOException e) {
                        handleError(e);
                    }
                }
                break;
        }
    }


    /**
     * Every case uses the same null-aware test: an action is added when the stored value is
     * non-null and not equal to value, or when it is null and value is not. Selecting the stored
     * value again adds nothing.
     */
    public <T> void onDictionarySelected(T value, FieldType type) {
        if (mStateStore == null) {
            return;
        }
        IDocument state = mStateStore.getState();
        switch (type) {
            case STATE:
                if ((state.getState() != null && !state.getState().equals(value)) || (state.getState() ==  null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case DATE:
                if ((state.getMoment() != null && !state.getMoment().equals(value)) || (state.getMoment() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case COUNTERPARTY_NAME:
                if ((state.getCounterparty() != null && !state.getCounterparty().equals(value)) || (state.getCounterparty() == null && value != null)) {
                    // A different counterparty flags the selected contract for reset.
                    mResetContract = true;
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case CURRENCY:
                if ((state.getCurrency() != null && !state.getCurrency().equals(value)) || (state.getCurrency() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case PROJECT:
                if ((state.getProject() != null && !state.getProject().equals(value)) || (state.getProject() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case ORG_NAME:
                if ((state.getOrganization() != null && !state.getOrganization().equals(value)) || (state.getOrganization() == null && value != null)) {
                    // A document with no VAT flag is treated as having VAT disabled.
                    boolean oldState = state.getVatEnabled() != null ? state.getVatEnabled() : false;
                    // With a null organization the previous VAT decision is left as it was;
                    // otherwise it comes from comparing the document's VAT flag with the
                    // organization's VAT payer flag.
                    if (value != null) {
                        mChangeVatState = VatChangeAnalyser.Companion.analyseVat(oldState, ((Organization) value).getPayerVat());
                    }
                    mResetContract = true;
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case OWNER:
                if ((state.getOwner() != null && !state.getOwner().equals(value)) || (state.getOwner() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case OWNER_GROUP:
                if ((state.getGroup() != null && !state.getGroup().equals(value)) || (state.getGroup() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            case NUMBER:
                if ((state.getName() != null && !state.getName().equals(value)) || (state.getName() == null && value != null)) {
                    // Number and comment are free text, so value is cast to String and recorded as
                    // a text change instead of a dictionary change.
                    mActions.add(DocumentEditorActions.changeText(type, false, (String) value, ""));
                }
                break;
            case COMMENT:
                if ((state.getDescription() != null && !state.getDescription().equals(value)) || (state.getDescription() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeText(type, false, (String) value, ""));
                }
                break;
            case COUNTERPARTY_COUNTRACT:
                if ((state.getContract() != null && !state.getContract().equals(value)) || (state.getContract() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
        }
    }

    public void onSwitchSelected(Boolean value, FieldType type) {

        if (mStateStore == null) {
            return;
        }
        IDocument state = mStateStore.getState();

        switch (type) {
            case APPLICABLE:
                // The switch shows the opposite of the stored flag: turning it on stores false.
                // For example, value true with isApplicable() already false records nothing.
                if (state.isApplicable() != !value) {
                    mActions.add(DocumentEditorActions.changeBoolean(type, false, !value, ""));
                }
                break;
            case SHARED:
                // This compares the returned value with the Boolean argument using the !=
                // operator.
                if (state.getShared() != value) {
                    mActions.add(DocumentEditorActions.changeBoolean(type, false, value, ""));
                }
                break;
            case VAT_ENABLED:
                // VAT flags may be null in the document, so a null stored flag followed by any
                // non-null switch value is recorded as a change.
                if ((state.getVatEnabled() != null && !state.getVatEnabled().equals(value))
                        || (state.getVatEnabled() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeBoolean(type, false, value, ""));
                }
                break;
            case VAT_INCLUDED:
                if ((state.getVatIncluded() != null && !state.getVatIncluded().equals(value))
                        || (state.getVatIncluded() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeBoolean(type, false, value, ""));
                }
                break;
        }
    }


    @Override
    public void onCommonError(ErrorType type, Errors errors) {
        String errorMessage;
        switch (type) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                errorMessage = ErrorHandlerUtils.toString(type, mContext);
                mView.showSnackbar(errorMessage, false, "");
                break;
            case PERMISSION:
            case CONDITION:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    errorMessage = errors.getErrorList().get(0).getError();
                } else {
                    errorMessage = ErrorHandlerUtils.toString(type, mContext);
                }
                mView.showSnackbar(errorMessage, false, null);
                break;
            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    errorMessage = errors.getErrorList().get(0).getError();
                    mView.showSnackbar(errorMessage, false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    /**
     * Returns the labels of empty mandatory fields, each ending in a newline; an empty builder
     * means nothing is missing. With no store it returns an empty builder at once.
     */
    protected StringBuilder isRequiredFieldOk(Boolean notRequirementName) {
        StringBuilder result = new StringBuilder();
        if (mStateStore == null) return result;
        IDocument state = mStateStore.getState();

        // The document number is checked only when notRequirementName is false.
        if ( (android.text.TextUtils.isEmpty(state.getName()) && !notRequirementName)) { result.append("Номер\n"); }
        if (state.getMoment() == null) result.append("Дата\n");
        if (state.getOrganization() == null) result.append("Организация: наименование\n");
        if (state.getGroup() == null) {
            result.append("Владелец-отдел\n");
        }
        // Currency is required for every document except inventories.
        if (!(state instanceof IInventory) && state.getCurrency() == null) {
            result.append("Валюта\n");
        }

        Map<String, EntityMetadata> entityMetadataMap = CurrentUser.INSTANCE.getEntityMetadataMap();

        // Status counts as required only when the metadata for this document type defines at least
        // one status.
        if (state.getId() != null && entityMetadataMap != null && entityMetadataMap.get(state.getId().getType().toString()) != null &&
                entityMetadataMap.get(state.getId().getType().toString()).getStates() != null && entityMetadataMap.get(state.getId().getType().toString()).getStates().size() > 0) {
            if (state.getState() == null) {
                result.append("Cтатус\n");
            }
        }

        if (state.getId() != null && entityMetadataMap != null && entityMetadataMap.get(state.getId().getType().toString()) != null) {
            // Appends the names of required additional fields that have no value, using the
            // attribute definitions for this document type.
            result.append(DocumentAttributeHelper.getMissingRequiredAttributeNames(state.getAttributes(),
                    (entityMetadataMap.get(state.getId().getType().toString())).getAttributes()));
        }

        // The subclass gets the list built so far together with the document, and appends its own
        // missing fields.
        return checkRequiredFields(result, state);
    }

    /**
     * Проверка на обязательность полей
     *
     * @param errorString результат работы
     * @param state документ
     * @return результат работы
     */
    protected abstract StringBuilder checkRequiredFields(StringBuilder errorString, IDocument state);
}
