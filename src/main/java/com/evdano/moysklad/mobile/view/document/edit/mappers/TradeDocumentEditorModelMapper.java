/*
 * Turns a trade document into a TradeDocumentEditModel for the document editor and works as an
 * RxJava Function, so it can map documents inside a stream. The constructor fixes three things for
 * every later call: whether required fields carry an error text, whether the document is new, and
 * the Android context used to read string resources. apply reads the document and the entity
 * metadata map in CurrentUser.INSTANCE. It first fills the fields common to all trade types. It
 * then builds positions and totals through a DocumentPositionManager, and finally a switch on the
 * entity type adds the store and the fields specific to that type.
 */
package com.evdano.moysklad.mobile.view.document.edit.mappers;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Supply;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ICustomerOrder;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IDemand;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoiceIn;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoiceOut;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IPurchaseOrder;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ISalesReturn;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ISupply;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.document.DocumentPositionManager;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.TradeDocumentEditModel;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * apply casts its input to ITradeDocument, so T must also implement ITradeDocument at runtime; any
 * other IDocument makes the cast throw ClassCastException.
 */
public class TradeDocumentEditorModelMapper<T extends IDocument> implements Function<T, TradeDocumentEditModel> {

    /**
     * Error text handed to every field that accepts one; it stays null when the mapper is built
     * without errors, so those fields then carry no message.
     */
    private String mFieldError;
    private boolean mWithErrors;
    private boolean mNew;
    private boolean mDeletePermissionGranted;
    private Context mContext;
    private boolean mShowStatus;

    /**
     * mWithErrors is also passed to AttributeModelMapper, so the error mode applies to custom
     * attributes as well as to the built-in fields.
     */
    public TradeDocumentEditorModelMapper(boolean withErrors, boolean isNew, Context context) {
        mWithErrors = false;
        mNew = false;
        mDeletePermissionGranted = false;
        mShowStatus = true;
        if (withErrors) {
            mFieldError = "Поле не может быть пустым";
            mWithErrors = true;
        }

        mNew = isNew;
        mContext = context;
    }

    @Override
    public TradeDocumentEditModel apply(T t) throws Exception {

        // A null document yields a null model instead of throwing.
        if (t == null) return null;
        ITradeDocument tradeDocument = (ITradeDocument) t;

        TradeDocumentEditModel model = new TradeDocumentEditModel();
        model.isNew = mNew;
        // The document type is shown through the toString of its EntityType.
        model.documentType = new Field<>(FieldType.DOCUMENT_TYPE,
                "Тип докуиента", tradeDocument.getId().getType().toString(), null);
        // The moment is shown with the pattern dd.MM.yyyy HH:mm, that is, day, month, year, then
        // hours and minutes.
        model.date = new Field<>(FieldType.DATE, "date",
                DateFormatter.dateFormat(tradeDocument.getMoment(), "dd.MM.yyyy HH:mm"), mFieldError, true);

        // A new document whose user lacks APPROVE permission is forced to be a draft. Otherwise
        // the draft flag is the inverse of isApplicable; for example, an applicable existing
        // document gives draft false.
        if (mNew && !PermissionUtils.checkEntityPermission(tradeDocument, EntityPermissionTypes.APPROVE)) {
            model.isDraft = new Field<>(FieldType.APPLICABLE, "draft", true, null);
        } else {
            model.isDraft = new Field<>(FieldType.APPLICABLE, "draft", !tradeDocument.isApplicable(), null);
        }
        model.isShared = new Field<>(FieldType.SHARED, "shared", tradeDocument.getShared(), null);

        // The last flag is !mNew, so the number field is passed a different flag for new documents
        // than for existing ones.
        model.name = new Field<>(FieldType.NUMBER, "Номер", tradeDocument.getName(), mFieldError, !mNew);

        // When the metadata map holds no entry for this document type, model.state is null.
        // The state field appears only when that type defines at least one
        // state; otherwise model.state is null.
        if (CurrentUser.INSTANCE.getEntityMetadataMap().get(t.getId().getType().toString()) != null
                && CurrentUser.INSTANCE.getEntityMetadataMap().get(t.getId().getType().toString()).getStates() != null
                && CurrentUser.INSTANCE.getEntityMetadataMap().get(t.getId().getType().toString()).getStates().size() > 0) {
            // The state name goes into the title slot and its masked colour into the value slot;
            // both are null when the document has no state yet.
            model.state = new Field<>(FieldType.STATE,
                    tradeDocument.getState() != null ? tradeDocument.getState().getName() : null,
                    tradeDocument.getState() != null ? tradeDocument.getState().getMaskedColor() : null,
                    mFieldError, true);
        } else {
            model.state = null;
        }

        // A sales return based on another document keeps its counterparty, organization and goods settings
        boolean isEditable = true;
        // Both the enum check and the instanceof check must pass before the cast on the next line;
        // any other document stays editable.
        if (tradeDocument.getId().getType() == EntityType.SALES_RETURN && tradeDocument instanceof ISalesReturn) {
            isEditable = !(((ISalesReturn) tradeDocument).isDocumentBasedOn());
        }

        model.counterpartySection = new ArrayList<>();

        // A missing counterparty gives a null value, while the error text and flags are still
        // attached.
        model.counterpartySection.add(new Field<>(FieldType.COUNTERPARTY_NAME, "Покупатель",
                        tradeDocument.getCounterparty() != null ? tradeDocument.getCounterparty().getName() : null, mFieldError, true, isEditable));

        // makeContractString runs only when a contract is set, because it reads the contract
        // without a null check.
        model.counterpartySection.add(new Field<>(FieldType.COUNTERPARTY_COUNTRACT, "Контракт",
                tradeDocument.getContract() != null ? makeContractString(tradeDocument) : null,
                null));

        // The account choice appears only when the counterparty has two or more accounts. With
        // zero or one account the field is left out. With two accounts and none chosen, the field
        // is added with a null value.
        if (tradeDocument.getCounterparty() != null &&  tradeDocument.getCounterparty().getAccounts() != null
                && tradeDocument.getCounterparty().getAccounts().size() > 1) {
            model.counterpartySection.add(
                    new Field<>(FieldType.COUNTERPARTY_ACCOUNT, "Счет покупателя",
                            tradeDocument.getCounterpartyAccount() != null ? tradeDocument.getCounterpartyAccount().getAccountNumber() : null,
                            mFieldError, true, isEditable));
        }

        DocumentPositionManager commonPositionManager;
        // A move document also passes its target stocks, and the cast to IMove relies on MOVE
        // documents implementing IMove.
        if (!tradeDocument.getId().getType().equals(EntityType.MOVE)) {
            commonPositionManager = new DocumentPositionManager(tradeDocument.getId().getType(), tradeDocument.getPositions(), tradeDocument.getStocks(), tradeDocument.getVatEnabled(), tradeDocument.getVatIncluded(), tradeDocument.isApplicable());
        } else
            commonPositionManager = new DocumentPositionManager(
                    tradeDocument.getId().getType(),
                    tradeDocument.getPositions(),
                    tradeDocument.getStocks(),
                    ((IMove) tradeDocument).getTargetStocks(),
                    tradeDocument.getVatEnabled(), tradeDocument.getVatIncluded(),
                    tradeDocument.isApplicable());

        // create() is called before the view positions are generated and before the totals are
        // read for the goods section below.
        commonPositionManager.create();
        model.positions = commonPositionManager.generateVMPositions();

        model.goodsSection = new ArrayList<>();

        model.goodsSection.add(new Field<>(FieldType.CURRENCY, "Валюта",
                tradeDocument.getCurrency() != null ? tradeDocument.getCurrency().getName() : null,
                mFieldError, true, isEditable));

        // A null VAT flag is shown as false; the same holds for VAT-included on the next field.
        model.goodsSection.add(new Field<>(FieldType.VAT_ENABLED, "vat enabled", tradeDocument.getVatEnabled() != null ? tradeDocument.getVatEnabled() : false,
                null, false, isEditable));

        // Sales returns get no VAT-included field, so their goods section has one field fewer at
        // this point.
        if (tradeDocument.getId().getType() != EntityType.SALES_RETURN)
            model.goodsSection.add(new Field<>(FieldType.VAT_INCLUDED, "vat included", tradeDocument.getVatIncluded() != null ? tradeDocument.getVatIncluded() : false, null));

        // The total and VAT sums come from the position manager built above, not from any sum
        // stored on the document.
        model.goodsSection.add(new Field<>(FieldType.GOODS_TOTAL, "Итого",
                StringFormatter.formatJustPrice(commonPositionManager.getTotalSum()), null));

        model.goodsSection.add(new Field<>(FieldType.GOODS_VAT_SUM, "Сумма НДС",
                StringFormatter.formatJustPrice(commonPositionManager.getTotalVatSum()),
                null));

        // Purchase orders show the in-transit flag; every other type, including those with no case
        // in the switch, gets the reserve flag.
        if (tradeDocument.getId().getType() == EntityType.PURCHASE_ORDER)
            model.goodsSection.add(new Field<>(FieldType.GOODS_IN_TRANSIT,
                    mContext.getString(R.string.doc_in_transit),
                    tradeDocument.isInTransit(), null));
        else
            model.goodsSection.add(new Field<>(FieldType.GOODS_RESERV,
                    mContext.getString(R.string.doc_reserve),
                    tradeDocument.isReserved(),
                    null));


        // Only project and comment are common here; the switch below appends planned, payment and
        // incoming dates or numbers for some types.
        model.documentSection = new ArrayList<>();
        model.documentSection.add(new Field<>(FieldType.PROJECT, "Проект", tradeDocument.getProject() != null ? tradeDocument.getProject().getName() : null, null));
        model.documentSection.add(new Field<>(FieldType.COMMENT, "Comment", tradeDocument.getDescription(), null));


        model.orgSection = new ArrayList<>();
        model.orgSection.add(new Field<>(FieldType.ORG_NAME, "Организация",
                tradeDocument.getOrganization() != null ? tradeDocument.getOrganization().getName() : null, mFieldError, true, isEditable));

        // As with the counterparty, the organization account field appears only when the
        // organization has more than one account.
        if (tradeDocument.getOrganization() != null
                && tradeDocument.getOrganization().getAccounts() != null
                && tradeDocument.getOrganization().getAccounts().size() > 1) {
            model.orgSection.add(
                    new Field<>(FieldType.ORG_ACCOUNT, "Счет организации",
                            tradeDocument.getOrganizationAccount() != null ? tradeDocument.getOrganizationAccount().getAccountNumber() : null,
                            mFieldError, true, isEditable));
        }
        // A missing owner or group gives a null value.
        model.ownerEmployeeName = new Field<>(FieldType.OWNER, "Владелец",
                tradeDocument.getOwner() != null ? tradeDocument.getOwner().getShortFio() : null, null);

        model.ownerGroupName = new Field<>(FieldType.OWNER_GROUP, "Группа",
                tradeDocument.getGroup() != null ? tradeDocument.getGroup().getName() : null,
                mFieldError, true);

        // Custom attributes are mapped only when metadata exists for this type; otherwise
        // documentAttributes keeps whatever value the model already holds.
        if (CurrentUser.INSTANCE.getEntityMetadataMap().get(tradeDocument.getId().getType().toString()) != null) {
            AttributeModelMapper mapper = new AttributeModelMapper(tradeDocument.getAttributes(), mWithErrors);
            EntityMetadata metadata = (EntityMetadata) CurrentUser.INSTANCE.getEntityMetadataMap().get(tradeDocument.getId().getType().toString());
            model.documentAttributes = mapper.apply(metadata.getAttributes());
        }


        // Each handled type appends its store field after the reserve or in-transit field. Demand,
        // sales return and supply pass their store field the error text and a flag, while the
        // other handled types do not. Types without a case, such as MOVE, get no store field and
        // no extra fields.
        switch (tradeDocument.getId().getType()) {

            case PURCHASE_ORDER:
                model.goodsSection.add(new Field<>(FieldType.STORE, "Склад",
                        tradeDocument.getStore() != null ? tradeDocument.getStore().getName() : null,
                        null));
                // The planned delivery moment uses the same date-and-time pattern as the document
                // date; its label comes from a resource.
                model.documentSection.add(new Field<>(FieldType.MOMENT_DELIVERY_PLANNED, mContext.getString(R.string.doc_supply_planned_date), DateFormatter.dateFormat(((IPurchaseOrder) tradeDocument).getDeliveryPlannedMoment(), "dd.MM.yyyy HH:mm"), null));
                break;

            case CUSTOMER_ORDER:
                model.goodsSection.add(new Field<>(FieldType.STORE, "Склад",
                        tradeDocument.getStore() != null ? tradeDocument.getStore().getName() : null,
                        null));
                model.documentSection.add(new Field<>(FieldType.MOMENT_DELIVERY_PLANNED, mContext.getString(R.string.doc_shipping_planned_date), DateFormatter.dateFormat(((ICustomerOrder) tradeDocument).getDeliveryPlannedMoment(), "dd.MM.yyyy HH:mm"),
                        null));
                break;

            case INVOICE_IN:
                model.goodsSection.add(new Field<>(FieldType.STORE, "Склад",
                        tradeDocument.getStore() != null ? tradeDocument.getStore().getName() : null,
                        null));
                // The cast relies on every INVOICE_IN document implementing IInvoiceIn.
                IInvoiceIn inInvoice = (IInvoiceIn) tradeDocument;
                model.documentSection.add(new Field<>(FieldType.MOMENT_PAYMENT_PLANNED, "PayDate", DateFormatter.dateFormat(inInvoice.getPaymentPlannedMoment(), "dd.MM.yyyy HH:mm"), null));

                // The incoming date is formatted with the date only, without a time.
                model.documentSection.add(new Field<>(FieldType.INPUT_DATE, "incoming date", DateFormatter.dateFormat(inInvoice.getIncomeDate(), "dd.MM.yyyy"), null));
                model.documentSection.add(new Field<>(FieldType.INPUT_NUMBER, "incoming number", inInvoice.getIncomeNumber(), null));

                break;

            case DEMAND:
                IDemand demand = (IDemand) tradeDocument;
                model.documentSection.add(new Field<>(FieldType.GOSCONTRACT_ID, "Гос контракт", demand.getStateContractId(), null));

                model.goodsSection.add(new Field<>(FieldType.STORE, "Склад",
                        tradeDocument.getStore() != null ? tradeDocument.getStore().getName() : null,
                        mFieldError, true));

                if (tradeDocument instanceof IDemand) {
                    IDemand demandNewType = (IDemand) tradeDocument;

                    // The overhead type is stored as the ordinal of its enum. Without an overhead,
                    // the type is 0 and the value is BigDecimal.ZERO. With an overhead, the value
                    // is the sum as a String, or BigDecimal.ZERO when the sum is null.
                    if (demandNewType.getOverhead() != null) {
                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_TYPE, "Накл. расх тип", demandNewType.getOverhead().getType().ordinal(), null));

                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_VALUE, "Накл. расх тип",
                                demandNewType.getOverhead().getSum() != null ? demandNewType.getOverhead().getSum().toString() : BigDecimal.ZERO, null));
                    } else {
                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_TYPE, "Накл. расх тип", 0, null));
                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_VALUE, "Накл. расх тип", BigDecimal.ZERO, null));
                    }
                    // The transport waybill section is created only for demands; for other types
                    // ttnSection keeps the model's existing value.
                    model.ttnSection = new ArrayList<>();
                    model.ttnSection.add(new Field<>(FieldType.TTN_CONSIGNEE, "Грузополучатель", demandNewType.getConsignee() != null ? demandNewType.getConsignee().getName() : null, null));
                    model.ttnSection.add(new Field<>(FieldType.TTN_CARRIER, "Грузополучатель", demandNewType.getCarrier() != null ? demandNewType.getCarrier().getName() : null, null));

                    model.ttnSection.add(new Field<>(FieldType.TTN_PARCEL_NAME, "Наименование посылки", demandNewType.getCargoName() != null ? demandNewType.getCargoName() : null, null));
                    model.ttnSection.add(new Field<>(FieldType.TTN_TRANSPORT, "facility", demandNewType.getTransportFacility() != null ? demandNewType.getTransportFacility() : null, null));
                    model.ttnSection.add(new Field<>(FieldType.TTN_TRANSPORT_NUMBER, "facility number", demandNewType.getTransportFacilityNumber() != null ? demandNewType.getTransportFacilityNumber() : null, null));
                    model.ttnSection.add(new Field<>(FieldType.TTN_SHIPPING_INSTRUCTIONS, "инструкции", demandNewType.getShippingInstructions() != null ? demandNewType.getShippingInstructions() : null, null));
                    // The pack quantity is passed as returned by the document, with no null check.
                    model.ttnSection.add(new Field<>(FieldType.TTN_GOODPACK_QUANTITY, "kol-vo", demandNewType.getGoodPackQuantity(), null));
                }
                break;

            case SALES_RETURN:
                model.goodsSection.add(new Field<>(FieldType.STORE, "Склад",
                        tradeDocument.getStore() != null ? tradeDocument.getStore().getName() : null,
                        mFieldError, true));
                break;

            case INVOICE_OUT:
                model.goodsSection.add(new Field<>(FieldType.STORE, "Склад",
                        tradeDocument.getStore() != null ? tradeDocument.getStore().getName() : null,
                        null));
                IInvoiceOut invoice = (IInvoiceOut) tradeDocument;
                model.documentSection.add(new Field<>(FieldType.MOMENT_PAYMENT_PLANNED, "PayDate", DateFormatter.dateFormat(invoice.getPaymentPlannedMoment(), "dd.MM.yyyy HH:mm"), null));
                break;

            case SUPPLY:
                model.goodsSection.add(new Field<>(FieldType.STORE, "Склад",
                        tradeDocument.getStore() != null ? tradeDocument.getStore().getName() : null,
                        mFieldError, true));

                // Overhead fields are added only when the document is the concrete Supply class,
                // so other ISupply implementations skip them.
                if (tradeDocument instanceof Supply) {
                    Supply supply = (Supply)tradeDocument;
                    if (supply.getOverhead() != null) {
                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_TYPE, "Накл. расх тип", supply.getOverhead().getType().ordinal(), null));

                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_VALUE, "Накл. расх тип",
                                supply.getOverhead().getSum() != null ? supply.getOverhead().getSum().toString() : BigDecimal.ZERO, null));
                    } else {
                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_TYPE, "Накл. расх тип", 0, null));
                        model.goodsSection.add(new Field<>(FieldType.OVERHEAD_VALUE, "Накл. расх тип", BigDecimal.ZERO, null));
                    }
                }

                // The cast relies on every SUPPLY document implementing ISupply.
                ISupply tradeSupply = ((ISupply) tradeDocument);

                model.documentSection.add(new Field<>(FieldType.INPUT_NUMBER, "Входящий номер", tradeSupply.getIncomeNumber() != null ? tradeSupply.getIncomeNumber() : null, null));
                // Unlike the invoice case, a null incoming date stays null here instead of being
                // passed to the formatter.
                model.documentSection.add(new Field<>(FieldType.INPUT_DATE, "Входящая дата", tradeSupply.getIncomeDate() != null ? DateFormatter.dateFormat(tradeSupply.getIncomeDate(), "dd.MM.yyyy") : null, null));
                break;

            default:
                break;
        }

        return model;
    }

    /**
     * Builds the contract label from the contract name and its date-only moment through a format
     * resource. The caller must make sure the contract is not null.
     */
    private String makeContractString(final ITradeDocument tradeDocument) {
        String name = tradeDocument.getContract().getName();
        String date = DateFormatter.dateFormat(tradeDocument.getContract().getMoment(), "dd.MM.yyyy");
        return mContext.getString(R.string.format_document_contract, name, date);
    }
}
