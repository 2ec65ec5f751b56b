/*
 * Turns a monetary document into an editable screen model, with fields grouped into counterparty,
 * document, organization, money and paid-documents sections. apply casts the input to
 * IMonetaryDocument and looks up the entity metadata for its type in CurrentUser. That metadata
 * decides whether the state and custom attribute fields appear. Attributes are delegated to
 * AttributeModelMapper and paid documents to LinkedDocViewModelMapper, after which the amounts
 * already paid are totalled. Constructor flags are fixed per instance: withErrors sets the message
 * attached to required fields, isNew affects the draft flag and the number field, and the Context
 * supplies string resources.
 */
package com.evdano.moysklad.mobile.view.document.edit.mappers;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IOutgoing;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPayment;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.MonetaryDocumentEditModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

public class MonetaryDocumentEditorModelMapper<T extends IDocument> implements Function<T, MonetaryDocumentEditModel> {
    private boolean mWithErrors = false;
    /**
     * Null unless withErrors, so required fields carry no error text in that case.
     */
    private String mFieldError;
    private boolean mNew = false;
    private FieldType mSource;
    private Context mContext;

    private boolean mDeletePermissionGranted = false;
    private boolean mShowStatus = true;

    public MonetaryDocumentEditorModelMapper(boolean withErrors, boolean isNew, FieldType source, Context context) {
        if (withErrors) {
            mFieldError = "Поле не может быть пустым";
            mWithErrors = true;
        }

        mSource = source;
        mNew = isNew;
        mContext = context;
    }

    @Override
    public MonetaryDocumentEditModel apply(T t) throws Exception {

        // A null document maps to a null model.
        if (t == null) {
            return null;
        }

        // The generic bound is IDocument, but the runtime object must implement IMonetaryDocument
        // or this cast throws ClassCastException.
        IMonetaryDocument doc = (IMonetaryDocument) t;

        MonetaryDocumentEditModel model = new MonetaryDocumentEditModel();

        model.withErrors = mWithErrors;
        model.isNew = mNew;
        model.documentType = new Field<>(FieldType.DOCUMENT_TYPE, "Тип докуиента", doc.getId().getType().toString(), null);
        model.date = new Field<>(FieldType.DATE, "date", DateFormatter.dateFormat(doc.getMoment(), "dd.MM.yyyy HH:mm"), mFieldError, true);

        // A new document is forced to draft when the user lacks APPROVE permission. Otherwise the
        // draft flag is the inverse of the document's applicable flag.
        if (mNew && !PermissionUtils.checkEntityPermission(doc, EntityPermissionTypes.APPROVE)) {
            model.isDraft = new Field(FieldType.APPLICABLE, "draft", true, null);
        } else {
            model.isDraft = new Field(FieldType.APPLICABLE, "draft", !doc.isApplicable(), null);
        }

        model.isShared = new Field(FieldType.SHARED, "shared", doc.getShared(), null);
        // The trailing flag is true only for existing documents and false when the document is
        // new.
        model.name = new Field<>(FieldType.NUMBER, "Номер", doc.getName(), mFieldError, !mNew);

        Map<String, EntityMetadata> entityMetadataMap = CurrentUser.INSTANCE.getEntityMetadataMap();
        EntityMetadata entityMetadata = null;
        // Metadata is keyed by the entity type's string form and stays null when the map or the
        // entry is missing.
        if (entityMetadataMap != null && entityMetadataMap.get(t.getId().getType().toString()) != null) {
            entityMetadata = entityMetadataMap.get(t.getId().getType().toString());
        }

        // The state field appears only when the type defines at least one state. Its label is the
        // state's name and its value is the masked color, both null when the document has no
        // state.
        if (entityMetadata != null && entityMetadata.getStates() != null && entityMetadata.getStates().size() > 0) {
            model.state = new Field<>(FieldType.STATE, doc.getState() != null ? doc.getState().getName() : null,
                    doc.getState() != null ? doc.getState().getMaskedColor() : null, mFieldError, true);
        } else {
            model.state = null;
        }

        model.counterpartySection = new ArrayList<>();
        model.counterpartySection.add(new Field<>(FieldType.COUNTERPARTY_NAME, "Покупатель",
                doc.getCounterparty() != null ? doc.getCounterparty().getName() : null, mFieldError, true));
        // The contract string is built only when a contract is set, which makeContractString
        // relies on.
        model.counterpartySection.add(new Field(FieldType.COUNTERPARTY_COUNTRACT, "Контрак",
                doc.getContract() != null ? makeContractString(doc) : null, null));

        // The account picker appears only for payments whose counterparty has more than one
        // account, for example two accounts shows it and one hides it.
        if(doc instanceof IPayment && doc.getCounterparty() != null && doc.getCounterparty().getAccounts() != null && doc.getCounterparty().getAccounts().size() > 1) {
            model.counterpartySection.add(new Field(FieldType.COUNTERPARTY_ACCOUNT, "Счет покупателя",
                    ((IPayment)doc).getCounterpartyAccount() != null ? ((IPayment) doc).getCounterpartyAccount().getAccountNumber() : null, mFieldError, true));
        }

        model.documentSection = new ArrayList<>();
        model.documentSection.add(new Field(FieldType.PROJECT, "Проект", doc.getProject() != null ? doc.getProject().getName() : null, null));
        model.documentSection.add(new Field(FieldType.COMMENT, "Comment", doc.getDescription(), null));

        if (doc instanceof IIncoming) {
            model.documentSection.add(new Field(FieldType.MONEY_DOC_INCOMING_DATE, "Входящая дата", DateFormatter.dateFormat(((IIncoming) doc).getIncomeDate(), "dd.MM.yyyy"), null));
            model.documentSection.add(new Field(FieldType.MONEY_DOC_INCOMING_NUM, "Вх номер", ((IIncoming) doc).getIncomeNumber(), null));
        }

        model.orgSection = new ArrayList<>();
        model.orgSection.add(new Field(FieldType.ORG_NAME, "Организация", doc.getOrganization() != null ? doc.getOrganization().getName() : null,
                mFieldError, true));

        // The same more-than-one-account rule applies to the organization's account picker.
        if(doc instanceof IPayment && doc.getOrganization() != null && doc.getOrganization().getAccounts() != null && doc.getOrganization().getAccounts().size() > 1) {
            model.orgSection.add(new Field<>(FieldType.ORG_ACCOUNT, "Счет организации",
                    ((IPayment)doc).getOrganizationAccount() != null ? ((IPayment)doc).getOrganizationAccount().getAccountNumber() : null, mFieldError, true));
        }

        model.ownerEmployeeName = new Field(FieldType.OWNER, "Владелец", doc.getOwner() != null ? doc.getOwner().getShortFio() : null, null);
        model.ownerGroupName = new Field<>(FieldType.OWNER_GROUP, "Группа", doc.getGroup() != null ? doc.getGroup().getName() : null, mFieldError, true);

        // Without entity metadata, documentAttributes is left unset rather than empty.
        if (entityMetadata != null) {
            model.documentAttributes = new AttributeModelMapper(doc.getAttributes(), mWithErrors)
                    .apply(entityMetadata.getAttributes());
        }

        model.moneySection = new ArrayList<>();
        // Null sums are shown as zero.
        model.moneySection.add(new Field(FieldType.GOODS_TOTAL, "Сумма", doc.getSum() != null ? doc.getSum() : BigDecimal.ZERO, null));
        model.moneySection.add(new Field(FieldType.GOODS_VAT_SUM, "Сумма НДС", doc.getVatSum() != null ? doc.getVatSum() : BigDecimal.ZERO, null));
        model.moneySection.add(new Field(FieldType.MONEY_PURPOSE, "Назначение", doc.getPaymentPurpose(), null));
        model.moneySection.add(new Field<>(FieldType.CURRENCY, "Валюта",
                doc.getCurrency() != null ? doc.getCurrency().getName() : null, mFieldError, true));

        // Only outgoing documents get an expense item field.
        if(doc instanceof IOutgoing) {
            // The expense item is not required when a sales return is among the paid documents
            boolean required = true;
            if(doc.getPaidDocuments() != null) {
                for(IOperation operation : doc.getPaidDocuments()){
                    if(operation.getId()!=null && operation.getId().getType() == EntityType.SALES_RETURN){
                        required = false;
                        break;
                    }
                }
            }
            // The final flag is the required value computed above, so a paid sales return makes
            // the expense item optional.
            model.moneySection.add(new Field<>(FieldType.MONEY_EXPENCE_ITEM, mContext.getString(R.string.doc_expense),
                    ((IOutgoing) doc).getExpenseItem() != null ? ((IOutgoing) doc).getExpenseItem().getName() : null, mFieldError,
                    true, required));
        }

        // The returned list is never null, even for a document without paid documents, so the loop
        // below needs no null check.
        model.paidDocuments = LinkedDocViewModelMapper.apply(doc.getCurrency(), doc.getPaidDocuments(), t.getId().getType());
        model.paidDocsSumm = new ArrayList<>();
        BigDecimal summ = BigDecimal.ZERO;
        BigDecimal alreadyPaid = BigDecimal.ZERO;
        for (LinkedDocViewModel paidDoc : model.paidDocuments) {
            // A paid document with no already-paid amount contributes zero to the total.
            if (paidDoc.sumModel.alreadyPaid == null) {
                alreadyPaid = alreadyPaid.add(BigDecimal.ZERO);
            } else {
                alreadyPaid = alreadyPaid.add(paidDoc.sumModel.alreadyPaid);
            }
        }

        // The unattached amount is the document sum minus everything already paid, e.g. a sum of
        // 10000 with 3000 and 2000 paid gives 5000. The result is negative when the payments
        // exceed the sum.
        summ = (doc.getSum() != null ? doc.getSum() : BigDecimal.ZERO).subtract(alreadyPaid);
        model.paidDocsSumm.add(new Field(FieldType.PAID_DOCS_ATTACHED_SUMM, "paid_docs_attached_sum", StringFormatter.formatJustPriceDividedByHundred(alreadyPaid), null));
        model.paidDocsSumm.add(new Field(FieldType.PAID_DOCS_NOT_ATTACHED_SUMM, "paid_docs_not_attached_sum", StringFormatter.formatJustPriceDividedByHundred(summ), null));
        model.source = mSource;
        return model;
    }

    private boolean isDeletePermissionGranted(IMonetaryDocument doc) {
        return PermissionUtils.checkEntityPermission(doc, EntityPermissionTypes.DELETE);
    }

    /**
     * Formats the contract as its name plus its date in dd.MM.yyyy, using the
     * format_document_contract resource. It is called only when a contract is present.
     */
    private String makeContractString(IMonetaryDocument document) {
        String name = document.getContract().getName();
        String date = DateFormatter.dateFormat(document.getContract().getMoment(), "dd.MM.yyyy");

        return mContext.getString(R.string.format_document_contract, name, date);
    }
}
