/*
 * Converts a trade document into a TradeDocumentViewModel. Header data and permission flags come
 * first. Next come a counterparty map (name, phone, email and address, plus account and contract
 * caption when present), the document and goods lists, an organization map and ownership data.
 * Independent instanceof checks then append fields specific to incoming and outgoing invoices,
 * customer and purchase orders, demands and supplies; a document matching several interfaces runs
 * each block in this order. Delete and revise flags are set at the end.
 */
package com.evdano.moysklad.mobile.view.document.view.mappers;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ICustomerOrder;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IDemand;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoiceIn;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoiceOut;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IPurchaseOrder;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ISupply;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.TradeDocumentViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

public class TradeDocumentViewModelMapper<T extends ITradeDocument> implements Function<T, DocumentViewModel> {

    private Context mContext;

    public TradeDocumentViewModelMapper(Context context) {
        mContext = context;
    }

    @Override
    public TradeDocumentViewModel apply(T document) throws Exception {
        if (document == null) {
            return null;
        }
        TradeDocumentViewModel vm = new TradeDocumentViewModel();
        // Print and edit come from entity permissions. The revise flag set at the end uses the
        // same UPDATE check, so editable and revisable always agree.
        vm.setPrintable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.PRINT));
        vm.setEditable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.UPDATE));

        vm.setDocType(document.getId().getType());
        vm.setDate(DateFormatter.dateFormat(document.getMoment(), "dd.MM.yyyy HH:mm"));
        vm.setName(document.getName());
        // A document that is not applicable is shown as a draft.
        vm.setDraft(!document.isApplicable());
        vm.setState(document.getState());
        vm.setDocumentTypeName(StringFormatter.documentTypeToString(document.getId().getType()));

        vm.setCounterpartySection(new HashMap<>());
        // The counterparty is dereferenced without a check, so every trade document must have one.
        // Phone, email and address are put into the map even when they are null or empty.
        vm.getCounterpartySection().put(FieldType.COUNTERPARTY_NAME, document.getCounterparty().getDisplayName());
        vm.getCounterpartySection().put(FieldType.COUNTERPARTY_PHONE, document.getCounterparty().getPhone());
        vm.getCounterpartySection().put(FieldType.COUNTERPARTY_EMAIL, document.getCounterparty().getEmail());
        vm.getCounterpartySection().put(FieldType.COUNTERPARTY_ADDRESS, document.getCounterparty().getActualAddress());
        // Account and contract entries are added only when the document references them.
        if (document.getCounterpartyAccount() != null) {
            vm.getCounterpartySection().put(FieldType.COUNTERPARTY_ACCOUNT, document.getCounterpartyAccount().getAccountNumber());
        }
        if (document.getContract() != null) {
            String name = document.getContract().getName();
            String date = DateFormatter.dateFormat(document.getContract().getMoment(), "dd.MM.yyyy");
            // The contract caption is the format_document_contract resource, with the contract
            // name and its moment formatted as dd.MM.yyyy passed as the two arguments in that
            // order.
            vm.getCounterpartySection().put(FieldType.COUNTERPARTY_COUNTRACT, mContext.getString(R.string.format_document_contract, name, date));
        }

        vm.documentSection = new ArrayList<>();
        vm.documentAttributes = new ArrayList<>();
        // The comment and project rows appear only when their text is non-empty.
        if (!TextUtils.isEmpty(document.getDescription())) {
            vm.documentSection.add(new Field(FieldType.COMMENT, "comment", document.getDescription(), null));
        }

        if (document.getProject() != null && !TextUtils.isEmpty(document.getProject().getName())) {
            vm.documentSection.add(new Field(FieldType.PROJECT, "project", document.getProject() == null ? null : document.getProject().getName(), null));
        }

        // This replaces the empty list assigned above with the document's own attribute list.
        vm.documentAttributes = document.getAttributes();
        vm.goodsSection = new ArrayList<>();
        // The store row is always present, with a null value when no store is set. Here its label
        // argument is the literal "store".
        if (document.getStore() != null) {
            vm.goodsSection.add(new Field(FieldType.STORE, "store", document.getStore().getName(), null));
        } else {
            vm.goodsSection.add(new Field(FieldType.STORE, "store", null, null));
        }
        // Currency is added only when it exists and has a non-empty name.
        if (document.getCurrency() != null && !TextUtils.isEmpty(document.getCurrency().getName())) {
            vm.goodsSection.add(new Field(FieldType.CURRENCY, "currency", document.getCurrency() == null ? null : document.getCurrency().getName(), null));
        }

        vm.setOrgSection(new HashMap<>());
        // Organization and group are required, since they are dereferenced without a check; the
        // organization account is optional.
        vm.getOrgSection().put(FieldType.ORG_NAME, document.getOrganization().getName());
        if (document.getOrganizationAccount() != null) {
            vm.getOrgSection().put(FieldType.ORG_ACCOUNT, document.getOrganizationAccount().getAccountNumber());
        }

        if (document.getOwner() != null) {
            vm.setOwnerEmployeeName(document.getOwner().getShortFio());
        }
        vm.setOwnerGroupName(document.getGroup().getName());
        // Boolean.TRUE.equals maps a null shared value to false instead of failing on unboxing.
        vm.setShared(Boolean.TRUE.equals(document.getShared()));
        vm.linkedDocuments = document.getLinkedDocuments();
        // This list starts empty, and only the demand block below fills it.
        vm.ttnSection = new ArrayList<>();

        // These blocks are not exclusive and append to lists already built. Type-specific rows
        // therefore follow comment and project in documentSection, and follow store and currency
        // in goodsSection.
        if (document instanceof IInvoiceIn) {
            IInvoiceIn invoice = ((IInvoiceIn) document);
            // The income date is formatted without time, while the planned payment moment below
            // keeps hours and minutes.
            if (invoice.getIncomeDate() != null) {
                vm.documentSection.add(new Field(FieldType.INPUT_DATE, "incoming date",
                        DateFormatter.dateFormat(invoice.getIncomeDate(), "dd.MM.yyyy"), null));
            }

            if (!TextUtils.isEmpty(invoice.getIncomeNumber())) {
                vm.documentSection.add(new Field(FieldType.INPUT_NUMBER, "incoming number", invoice.getIncomeNumber(), null));
            }

            if (invoice.getPaymentPlannedMoment() != null) {
                vm.documentSection.add(new Field(FieldType.MOMENT_PAYMENT_PLANNED, "moment_payment_planned", DateFormatter.dateFormat(invoice.getPaymentPlannedMoment(), "dd.MM.yyyy HH:mm"), null));
            }
        }

        if (document instanceof ICustomerOrder) {
            ICustomerOrder customerOrder = (ICustomerOrder) document;
            if (customerOrder.getDeliveryPlannedMoment() != null) {
                // Customer and purchase orders both add a MOMENT_DELIVERY_PLANNED row. They differ
                // only in the label resource: shipping planned date here, supply planned date
                // below.
                vm.documentSection.add(new Field(FieldType.MOMENT_DELIVERY_PLANNED, mContext.getString(R.string.doc_shipping_planned_date), DateFormatter.dateFormat(customerOrder.getDeliveryPlannedMoment(), "dd.MM.yyyy HH:mm"), null));
            }
        }

        if (document instanceof IPurchaseOrder) {
            IPurchaseOrder customerOrder = (IPurchaseOrder) document;
            if (customerOrder.getDeliveryPlannedMoment() != null) {
                vm.documentSection.add(new Field(FieldType.MOMENT_DELIVERY_PLANNED, mContext.getString(R.string.doc_supply_planned_date), DateFormatter.dateFormat(customerOrder.getDeliveryPlannedMoment(), "dd.MM.yyyy HH:mm"), null));
            }
        }

        if (document instanceof IInvoiceOut) {
            IInvoiceOut invoice = ((IInvoiceOut) document);
            if (invoice.getPaymentPlannedMoment() != null) {
                vm.documentSection.add(new Field(FieldType.MOMENT_PAYMENT_PLANNED, "moment_payment_planned", DateFormatter.dateFormat(invoice.getPaymentPlannedMoment(), "dd.MM.yyyy HH:mm"), null));
            }
        }

        if (document instanceof IDemand) {
            IDemand demand = ((IDemand) document);

            // Carrier and consignee need a non-empty name. The goodpack quantity needs only to be
            // non-null, and the remaining text fields need non-empty text.
            if (demand.getCarrier() != null && !TextUtils.isEmpty(demand.getCarrier().getName())) {
                vm.ttnSection.add(new Field(FieldType.TTN_CARRIER, "ttn_carrier", demand.getCarrier() == null ? null : demand.getCarrier().getName(), null));
            }

            if (demand.getConsignee() != null && !TextUtils.isEmpty(demand.getConsignee().getName())) {
                vm.ttnSection.add(new Field(FieldType.TTN_CONSIGNEE, "ttn_consignee", demand.getConsignee() == null ? null : demand.getConsignee().getName(), null));
            }

            if (demand.getGoodPackQuantity() != null) {
                vm.ttnSection.add(new Field(FieldType.TTN_GOODPACK_QUANTITY, "ttn_goodpack_quantity", demand.getGoodPackQuantity(), null));
            }

            if (!TextUtils.isEmpty(demand.getCargoName())) {
                vm.ttnSection.add(new Field(FieldType.TTN_PARCEL_NAME, "ttn_parsel_name", demand.getCargoName(), null));
            }

            if (!TextUtils.isEmpty(demand.getShippingInstructions())) {
                vm.ttnSection.add(new Field(FieldType.TTN_SHIPPING_INSTRUCTIONS, "ttn_shipping_instructions", demand.getShippingInstructions(), null));
            }

            if (!TextUtils.isEmpty(demand.getTransportFacility())) {
                vm.ttnSection.add(new Field(FieldType.TTN_TRANSPORT, "ttn_transport", demand.getTransportFacility(), null));
            }

            if (!TextUtils.isEmpty(demand.getTransportFacilityNumber())) {
                vm.ttnSection.add(new Field(FieldType.TTN_TRANSPORT_NUMBER, "ttn_transport_number", demand.getTransportFacilityNumber(), null));
            }

            // The state contract id goes to documentSection, not to ttnSection, even though it is
            // read inside the demand block.
            if (!TextUtils.isEmpty(demand.getStateContractId())) {
                vm.documentSection.add(new Field(FieldType.GOSCONTRACT_ID, "goscontract", demand.getStateContractId(), null));
            }

            // Overhead rows follow the same rules as in the store mapper: each is added only when
            // its toString is non-empty, but here with literal label arguments.
            if (demand.getOverhead() != null) {
                if (!TextUtils.isEmpty(demand.getOverhead().getType().toString())) {
                    vm.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, "overhead_type", demand.getOverhead().getType().getClientValue(), null));
                }
                if (!TextUtils.isEmpty(demand.getOverhead().getSum().toString())) {
                    vm.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, "overhead_value", demand.getOverhead().getSum().toString(), null));
                }
            }
        }

        if (document instanceof ISupply) {
            ISupply supply = ((ISupply) document);

            if (supply.getOverhead() != null) {
                if (!TextUtils.isEmpty(supply.getOverhead().getType().toString())) {
                    vm.goodsSection.add(new Field(FieldType.OVERHEAD_TYPE, "overhead_type", supply.getOverhead().getType().getClientValue(), null));
                }
                if (!TextUtils.isEmpty(supply.getOverhead().getSum().toString())) {
                    vm.goodsSection.add(new Field(FieldType.OVERHEAD_VALUE, "overhead_value", supply.getOverhead().getSum().toString(), null));
                }
            }
            // The income number is checked only for null, so an empty string still produces a row.
            // The invoice block above checks for emptiness instead.
            if(supply.getIncomeNumber() != null){
                vm.documentSection.add(new Field(FieldType.INPUT_NUMBER, "Входящий номер", supply.getIncomeNumber(), null));
            }
            if(supply.getIncomeDate() != null){
                vm.documentSection.add(new Field(FieldType.INPUT_DATE, "Входящая дата", DateFormatter.dateFormat(supply.getIncomeDate(), "dd.MM.yyyy"), null));
            }
        }

        // Both flags are set last, after every section has been filled.
        vm.setDeletable(PermissionUtils.isDeletePermissionGranted(document));
        vm.setRevisable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.UPDATE));
        return vm;
    }
}
