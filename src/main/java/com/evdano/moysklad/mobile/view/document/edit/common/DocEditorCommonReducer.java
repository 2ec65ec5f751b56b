/*
 * Applies document editor actions to an IDocument by changing it in place and returning the same
 * instance. reduce accepts only DocAction, picks a branch by action type and then by field or
 * attribute type, and routes to one of several helpers. changeField sets standard header fields,
 * switchField sets boolean flags, and three attribute helpers add or update entries in the
 * document's attribute list. Custom attributes are matched by Id, and when none matches a new
 * Attribute is appended, creating the list if it is null. Changing the currency also rescales
 * position prices, sums and linked sums from the old currency to the new one before storing it.
 */
package com.evdano.moysklad.mobile.view.document.edit.common;

import com.evdano.moysklad.mobile.common.DocumentAttributeHelper;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPayment;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.providers.MiscProvider;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAttributeAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocEditorAction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;

import redux.api.Reducer;

/**
 * Common document editor reducer:
 *
 * - contains methods that handle actions common to all documents
 */

public abstract class DocEditorCommonReducer implements Reducer<IDocument> {
    /**
     * Casts the value to the type each field expects and writes it through the matching setter; a
     * value of another type throws ClassCastException. Field types without a case leave the
     * document untouched. NUMBER and COMMENT arrive from text edits and the rest from dictionary
     * picks, as reduce routes them.
     */
    protected <T> IDocument changeField(IDocument document, T value, FieldType fieldType) {
        BankAccount nullBankAccount = null;
        switch (fieldType) {
            case NUMBER:
                document.setName((String) value);
                return document;
            case COMMENT:
                document.setDescription((String) value);
                return document;
            case STATE:
                document.setState((State) value);
                return document;
            case DATE:
                document.setMoment((Date) value);
                return document;
            case OWNER_GROUP:
                document.setGroup((Group) value);
                return document;
            case OWNER:
                document.setOwner((Employee) value);
                return document;
            // Picking an organization also replaces the organization bank account with that
            // organization's default account, or with null when the organization is cleared, so
            // the previous organization's account is not kept. Trade documents and payments expose
            // the account through different interfaces, hence two checks.
            case ORG_NAME:
                document.setOrganization((Organization) value);
                if(document instanceof ITradeDocument)((ITradeDocument) document).setOrganizationAccount(document.getOrganization() != null ? document.getOrganization().getDefaultAccount() : null);
                if(document instanceof IPayment) ((IPayment) document).setOrganizationAccount(document.getOrganization() != null ? document.getOrganization().getDefaultAccount() : nullBankAccount);
                return document;
            // Only trade documents and payments carry an organization account; for any other
            // document this case changes nothing.
            case ORG_ACCOUNT:
                if(document instanceof ITradeDocument)((ITradeDocument) document).setOrganizationAccount((BankAccount) value);
                if(document instanceof IPayment) ((IPayment) document).setOrganizationAccount((BankAccount) value);
                return document;
            // Every conversion below reads the old currency from document.getCurrency(), which is
            // why the new currency is stored only at the end; storing it first would apply the new
            // rate on both sides and leave amounts unchanged.
            case CURRENCY:
                if(document instanceof ITradeDocument) {
                    ITradeDocument tradeDocument = (ITradeDocument) document;
                    // Trade positions are re-priced: each price is wrapped in a Price tagged with
                    // the working currency MiscProvider chooses from the document currency and the
                    // company currency. It is then converted to the picked currency, or to the
                    // company currency when the pick is cleared.
                    if(tradeDocument.getPositions().size() > 0) {
                        Currency currentCurrency = MiscProvider.ForDocument.provideWorkingCurrency(document.getCurrency(), CurrentUser.INSTANCE.getSettings().getCompanyCurrency());
                        for(GenericPosition position: tradeDocument.getPositions()) {
                            Price price = new Price(position.getPrice(),"", currentCurrency);
                            position.setPrice(price.convertToCurrency((Currency) value != null ? (Currency) value : CurrentUser.INSTANCE.getSettings().getCompanyCurrency()).getValue());
                        }
                    }
                }

                // Sums are multiplied by the old rate, divided by the new one and rounded to a
                // whole number with HALF_UP. For example, 1000 at old rate 2 moving to rate 3
                // gives 2000, then 666.67, stored as 667. With no old currency the multiply is
                // skipped; with no new currency the multiplied value is kept.
                if(document instanceof IMonetaryDocument) {
                    BigDecimal calcClean = document.getSum();
                    if(document.getCurrency() != null) calcClean = calcClean.multiply(document.getCurrency().getRate());
                    document.setSum(value != null ? calcClean.divide(((Currency) value).getRate(), 0, RoundingMode.HALF_UP): calcClean);
                    IMonetaryDocument monetaryDocument = (IMonetaryDocument) document;
                    // Linked sums of paid documents are rescaled in the same way, but only when
                    // both the old and the new currency are known; otherwise they stay as they
                    // are.
                    if(monetaryDocument.getPaidDocuments() != null && value != null && document.getCurrency() != null) {
                        for (IOperation operation : monetaryDocument.getPaidDocuments()) {
                            BigDecimal calcClean2 = operation.getLinkedSum();
                            calcClean2 = calcClean2.multiply(document.getCurrency().getRate()).divide(((Currency) value).getRate(), 0, RoundingMode.HALF_UP);
                            operation.setLinkedSum(calcClean2);
                        }
                    }
                }

                // Store documents get both treatments: positions are re-priced as for trade
                // documents and the sum is rescaled as for monetary documents. An empty position
                // list simply makes the loop do nothing.
                if(document instanceof IStoreDocument) {
                    Currency currentCurrency = MiscProvider.ForDocument.provideWorkingCurrency(document.getCurrency(), CurrentUser.INSTANCE.getSettings().getCompanyCurrency());
                    for(GenericPosition position: ((IStoreDocument) document).getPositions()) {
                        Price price = new Price(position.getPrice(),"", currentCurrency);
                        position.setPrice(price.convertToCurrency((Currency) value != null ? (Currency) value : CurrentUser.INSTANCE.getSettings().getCompanyCurrency()).getValue());
                    }

                    BigDecimal calcClean = document.getSum();
                    if(document.getCurrency() !=  null) calcClean = calcClean.multiply(document.getCurrency().getRate());
                    document.setSum(value != null ? calcClean.divide(((Currency) value).getRate(), 0, RoundingMode.HALF_UP): calcClean);
                }
                document.setCurrency((Currency) value);
                return document;
            case PROJECT:
                document.setProject((Project) value);
                return document;
            // Choosing a counterparty resets the counterparty bank account to its default account,
            // or to null when cleared, for trade documents and payments, mirroring the
            // organization case.
            case COUNTERPARTY_NAME:
                document.setCounterparty((IAgentBase) value);
                if(document instanceof ITradeDocument)((ITradeDocument) document).setCounterpartyAccount(document.getCounterparty() != null ? document.getCounterparty().getDefaultAccount() : null);
                if(document instanceof IPayment) ((IPayment) document).setCounterpartyAccount(document.getCounterparty() != null ? document.getCounterparty().getDefaultAccount() : nullBankAccount);
                return document;
            // Only trade documents and payments store a counterparty account; other documents are
            // returned unchanged.
            case COUNTERPARTY_ACCOUNT:
                if(document instanceof ITradeDocument)((ITradeDocument) document).setCounterpartyAccount((BankAccount) value);
                if(document instanceof IPayment) ((IPayment) document).setCounterpartyAccount((BankAccount) value);
                return document;
            case COUNTERPARTY_COUNTRACT:
                document.setContract((Contract) value);
                return document;
            default:
                return document;
        }
    }
    /**
     * Writes one of four document flags from a switch; isChecked is passed through unchanged, so a
     * null Boolean reaches the setter. Other field types return the document untouched.
     */
    protected IDocument switchField(IDocument document, Boolean isChecked, FieldType fieldType) {
        switch (fieldType) {
            case APPLICABLE:
                document.setApplicable(isChecked);
                return document;
            case SHARED:
                document.setShared(isChecked);
                return document;
            case VAT_ENABLED:
                document.setVatEnabled(isChecked);
                return document;
            case VAT_INCLUDED:
                document.setVatIncluded(isChecked);
                return document;
            default:
                return document;
        }
    }
    /**
     * Handles typed-in, switch and file attributes. Metadata is looked up by id among the
     * attributes that CurrentUser's entity metadata lists for this document's type, keyed by the
     * type's string form. The metadata id decides whether the attribute already exists, and the
     * metadata name labels a new one.
     */
    protected <T> IDocument changeAttrTextField(IDocument document, T value, AttributeType attributeType, Id id) {
        AttributeMetadata attributeMetadata = DocumentAttributeHelper.getAttributeMetadata(id, CurrentUser.INSTANCE.getEntityMetadataMap().get(document.getId().getType().toString()).getAttributes());

        switch (attributeType) {
            // String, text and link values are stored as String. If no attribute exists, one is
            // appended; otherwise every attribute whose id equals the given id gets the value, not
            // only the first.
            case STRING:
            case TEXT:
            case LINK:
                if(DocumentAttributeHelper.getAttribute(attributeMetadata.getId(), document.getAttributes()) == null) {
                    Attribute<String> attribute = new Attribute<>(id, attributeType, (String) value, attributeMetadata.getName());
                    // The attribute list can be null, so it is created before the first add; the
                    // same guard precedes every append in this class.
                    if(document.getAttributes() == null) document.setAttributes(new ArrayList<Attribute<?>>());
                    document.getAttributes().add(attribute);
                } else {
                    for(Attribute item: document.getAttributes()) {
                        if(item.getId().equals(id)) {
                            ((Attribute<T>) item).setValue(value);
                        }
                    }
                }
                return document;
            // Double values are stored as given, without a cast, following the same
            // append-or-update pattern as text.
            case DOUBLE:
                if(DocumentAttributeHelper.getAttribute(attributeMetadata.getId(), document.getAttributes()) == null) {
                    Attribute<T> attribute = new Attribute<T>(id, attributeType, value, attributeMetadata.getName());
                    if(document.getAttributes() == null) document.setAttributes(new ArrayList<Attribute<?>>());
                    document.getAttributes().add(attribute);
                } else {
                    for(Attribute item: document.getAttributes()) {
                        if(item.getId().equals(id)) {
                            ((Attribute<T>) item).setValue(value);
                        }
                    }
                }
                return document;
            // Long and int values share one branch and, like doubles, are stored exactly as the
            // action supplies them.
            case LONG:
            case INT:
                if(DocumentAttributeHelper.getAttribute(attributeMetadata.getId(), document.getAttributes()) == null) {
                    Attribute<T> attribute = new Attribute<T>(id, attributeType, value, attributeMetadata.getName());
                    if(document.getAttributes() == null) document.setAttributes(new ArrayList<Attribute<?>>());
                    document.getAttributes().add(attribute);
                } else {
                    for(Attribute item: document.getAttributes()) {
                        if(item.getId().equals(id)) {
                            ((Attribute<T>) item).setValue(value);
                        }
                    }
                }
                return document;
            // This decision is driven by the stored value rather than by whether the attribute
            // exists. When the value read through DocumentAttributeHelper is null, a new attribute
            // is appended. A differing value is overwritten; an equal one leaves the list alone,
            // so stored true and new true does nothing, while stored true and new false updates
            // it.
            case BOOLEAN:
                Boolean attrBool = (Boolean) DocumentAttributeHelper.getAttributeValue(attributeMetadata.getId(), document.getAttributes());
                if(attrBool == null) {
                    Attribute<T> attribute = new Attribute<T>(id, attributeType, value, attributeMetadata.getName());
                    if(document.getAttributes() == null) document.setAttributes(new ArrayList<Attribute<?>>());
                    document.getAttributes().add(attribute);
                }
                if(attrBool != null && !attrBool.equals(value)) {
                    for(Attribute item: document.getAttributes()) {
                        if(item.getId().equals(id)) {
                            ((Attribute<T>) item).setValue(value);
                        }
                    }
                }
                return document;
            // The attribute keeps the file name as its value and the FileRepresentation alongside
            // it in AttributeWithFile. Without metadata the lookup is skipped and treated as
            // absent, so a new attribute is appended.
            case FILE:
                Attribute<?> attr = attributeMetadata != null ? DocumentAttributeHelper.getAttribute(attributeMetadata.getId(), document.getAttributes()) : null;
                String filename = value != null ? ((FileRepresentation) value).getFileName() : null;
                if(attr == null) {
                    AttributeWithFile attribute = new AttributeWithFile(id, filename, filename, (FileRepresentation) value);
                    if(document.getAttributes() == null) document.setAttributes(new ArrayList<Attribute<?>>());
                    document.getAttributes().add(attribute);
                } else {
                    // The cast requires each matching attribute to be an AttributeWithFile. A null
                    // value yields a null file name, which clears both the name and the file
                    // representation.
                    for(Attribute item: document.getAttributes()) {
                        if(item.getId().equals(id)) {
                            ((Attribute<String>) item).setValue(filename);
                            ((AttributeWithFile) item).setFileRepresentation(filename != null ? (FileRepresentation) value : null);
                        }
                    }
                }

                return document;
            default:
                return document;
        }
    }
    /**
     * Stores a dictionary pick as an AttributeEntityValue that holds only the picked entity's id
     * and name. A null value, or an attribute type with no case, leaves entityValue null, which
     * clears the first matching attribute's value instead of removing the attribute.
     */
    private <T> IDocument changeAttrDictField(IDocument document, T value, AttributeType attributeType, Id id) {
        AttributeEntityValue attr = (AttributeEntityValue) DocumentAttributeHelper.getAttributeValue(id, document.getAttributes());
        Attribute<?> attr2 = DocumentAttributeHelper.getAttribute(id, document.getAttributes());

        AttributeEntityValue entityValue = null;
        switch (attributeType) {
            case PROJECT:
                Project project = (Project) value;
                if(project != null) entityValue = new AttributeEntityValue(project.getId(), project.getName());
                break;
            case SERVICE:
            case BUNDLE:
            case PRODUCT_FOLDER:
            case PRODUCT:
                // Services, bundles, product folders and products all arrive as Assortment, so one
                // branch serves all four types.
                if(value != null) {
                    Assortment assortment = (Assortment) value;
                    if(assortment != null) entityValue = new AttributeEntityValue(assortment.getId(), assortment.getName());
                }

                break;
            case CUSTOM_ENTITY:
                CustomEntity customEntity = (CustomEntity) value;
                if(customEntity != null) entityValue = new AttributeEntityValue(customEntity.getId(), customEntity.getName());
                break;
            case STORE:
                Store store = (Store) value;
                if(store != null) entityValue = new AttributeEntityValue(store.getId(), store.getName());
                break;
            case CONTRACT:
                Contract contract = (Contract) value;
                if(contract != null) entityValue = new AttributeEntityValue(contract.getId(), contract.getName());
                break;
            case COUNTERPARTY:
                Counterparty counterparty = (Counterparty) value;
                if(counterparty != null) entityValue = new AttributeEntityValue(counterparty.getId(), counterparty.getName());
                break;
            case EMPLOYEE:
                Employee employee = (Employee) value;
                if(employee != null) entityValue = new AttributeEntityValue(employee.getId(), employee.getName());
                break;
            default:
                break;
        }
        // An existing attribute is updated, and so is the case with nothing to add. A new
        // attribute is appended only when a non-null value meets a missing attribute, so clearing
        // an absent attribute adds nothing. A new attribute gets a fixed label as its name, not
        // the metadata name.
        if(entityValue == null || attr2 != null) {
            // Only the first attribute with a matching id is updated
            if(document.getAttributes() != null) for(Attribute item: document.getAttributes()) {
                if(item.getId().equals(id)) {
                    ((Attribute<AttributeEntityValue>) item).setValue(entityValue);
                    break;
                }
            }
        } else {
            Attribute<AttributeEntityValue> newAttribute = new Attribute<>(id, attributeType, entityValue, "AttrEntityValue");
            if(document.getAttributes() == null) document.setAttributes(new ArrayList<Attribute<?>>());
            document.getAttributes().add(newAttribute);
        }
        return document;
    }
    /**
     * Applies the same append-or-update rule to a Date. A fixed-label Date attribute is appended
     * only when a date is given and no attribute with this id exists; otherwise the first match
     * receives the date, or null to clear it.
     */
    private <T> IDocument changeAttrDateField(IDocument document, T value, AttributeType attributeType, Id id) {
        Date attr = (Date) DocumentAttributeHelper.getAttributeValue(id, document.getAttributes());
        Date date = (Date) value;
        Attribute<?> attr2 = DocumentAttributeHelper.getAttribute(id, document.getAttributes());

        if(date == null || attr2 != null) {
            // Only the first attribute with a matching id is updated
            if(document.getAttributes() != null) for(Attribute item: document.getAttributes()) {
                if(item.getId().equals(id)) {
                    ((Attribute<Date>) item).setValue(date);
                    break;
                }
            }
        } else {
            Attribute<Date> newAttribute = new Attribute<>(id, attributeType, date, "Date");
            if(document.getAttributes() == null) document.setAttributes(new ArrayList<Attribute<?>>());
            document.getAttributes().add(newAttribute);
        }
        return document;
    }

    @Override
    public IDocument reduce(IDocument state, Object action) {
        if(action instanceof DocAction) {
            switch (((DocAction) action).type) {
                /**
                 * Handle common actions
                 */
                case CHANGE_ET_FIELD:
                    DocEditorAction changeEtFieldAction = (DocEditorAction) action;
                    switch (changeEtFieldAction.fieldType) {
                        case NUMBER:
                        case COMMENT:
                            return changeField(state, changeEtFieldAction.value, changeEtFieldAction.fieldType);
                        default:
                            return state;
                    }
                case CHANGE_SWITCH_FIELD:
                    DocEditorAction changeSwitchFieldAction = (DocEditorAction) action;
                    switch (changeSwitchFieldAction.fieldType) {
                        case APPLICABLE:
                        case SHARED:
                        case VAT_ENABLED:
                        case VAT_INCLUDED:
                            return switchField(state, (Boolean) changeSwitchFieldAction.value, changeSwitchFieldAction.fieldType);
                        default:
                            return state;
                    }
                // Dictionary picks cover every non-text header field, including DATE, and all of
                // them go through changeField.
                case CHANGE_DICTIONARY_FIELD:
                    DocEditorAction changeDictFieldAction = (DocEditorAction) action;
                    switch (changeDictFieldAction.fieldType) {
                        case STATE:
                        case DATE:
                        case OWNER_GROUP:
                        case OWNER:
                        case ORG_NAME:
                        case ORG_ACCOUNT:
                        case CURRENCY:
                        case PROJECT:
                        case COUNTERPARTY_NAME:
                        case COUNTERPARTY_ACCOUNT:
                        case COUNTERPARTY_COUNTRACT:
                            return changeField(state, changeDictFieldAction.value, changeDictFieldAction.fieldType);
                        default:
                            return state;
                    }
                case CHANGE_ATTR_ET_FIELD:
                    DocAttributeAction changeATFAction = (DocAttributeAction) action;
                    return changeAttrTextField(state, changeATFAction.value, changeATFAction.attributeType, changeATFAction.attributeid);
                // Attribute switches reuse changeAttrTextField, whose BOOLEAN case handles them;
                // the attribute type carried in the action picks the branch, not the action type.
                case CHANGE_ATTR_SWITCH_FIELD:
                    DocAttributeAction changeSWAction = (DocAttributeAction) action;
                    return changeAttrTextField(state, changeSWAction.value, changeSWAction.attributeType, changeSWAction.attributeid);
                case CHANGE_ATTR_DICTIONARY_FIELD:
                    DocAttributeAction changeADFAction = (DocAttributeAction) action;
                    return changeAttrDictField(state, changeADFAction.value, changeADFAction.attributeType, changeADFAction.attributeid);
                case CHANGE_ATTR_DATE_FIELD:
                    DocAttributeAction changeADatFAction = (DocAttributeAction) action;
                    return changeAttrDateField(state, changeADatFAction.value, changeADatFAction.attributeType, changeADatFAction.attributeid);
                // File attributes also go through changeAttrTextField, reaching its FILE case
                // through the action's attribute type.
                case CHANGE_ATTR_FILE_FIELD:
                    DocAttributeAction changeAFFAction = (DocAttributeAction) action;
                    return changeAttrTextField(state, changeAFFAction.value, changeAFFAction.attributeType, changeAFFAction.attributeid);
                default:
                    return state;
            }
        }
        return state;
    }
}
