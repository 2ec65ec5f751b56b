/*
 * Converts a monetary document into a MonetaryDocumentViewModel as an RxJava Function, usable in a
 * stream map. apply first fills the header, permission, counterparty, organization and money
 * fields. It then derives the linked and unlinked paid totals from the mapped paid documents, and
 * last adds fields specific to payment-in, payment-out and cash-out types. Counterparty and
 * organization data go into keyed maps, while money and document details go into lists, so the
 * order of the add calls decides the list order.
 */
package com.evdano.moysklad.mobile.view.document.view.mappers;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.ICashIn;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.ICashOut;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPaymentIn;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPaymentOut;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.mappers.LinkedDocViewModelMapper;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.MonetaryDocumentViewModel;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The generic bound lets one mapper serve any IMonetaryDocument subtype, and apply narrows its
 * return type to MonetaryDocumentViewModel.
 */
public class MonetaryDocumentViewModelMapper<T extends IMonetaryDocument> implements Function<T, DocumentViewModel> {

    private Context mContext;

    public MonetaryDocumentViewModelMapper(Context context) {
        mContext = context;
    }

    @Override
    public MonetaryDocumentViewModel apply(T document) throws Exception {
        // A null document yields null without touching the context.
        if (document == null) {
            return null;
        }

        MonetaryDocumentViewModel documentViewModel = new MonetaryDocumentViewModel();
        documentViewModel.setDate(DateFormatter.dateFormat(document.getMoment(), "dd.MM.yyyy HH:mm"));
        documentViewModel.setName(document.getName());
        // The draft flag is the inverse of applicable.
        documentViewModel.setDraft(!document.isApplicable());
        documentViewModel.setPrintable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.PRINT));
        documentViewModel.setEditable(PermissionUtils.checkEntityPermission(document, EntityPermissionTypes.UPDATE));
        documentViewModel.setState(document.getState());
        documentViewModel.setDocumentTypeName(StringFormatter.documentTypeToString(document.getId().getType()));

        //Сущности, наследованные от Counterparty, кладем в контрагента
        documentViewModel.setCounterpartySection(new HashMap<>());
        // The counterparty, organization and group are dereferenced without null checks, so the
        // document must carry all three. HashMap accepts null phone, email or address values.
        documentViewModel.getCounterpartySection().put(FieldType.COUNTERPARTY_NAME, document.getCounterparty().getDisplayName());
        documentViewModel.getCounterpartySection().put(FieldType.COUNTERPARTY_PHONE, document.getCounterparty().getPhone());
        documentViewModel.getCounterpartySection().put(FieldType.COUNTERPARTY_EMAIL, document.getCounterparty().getEmail());
        documentViewModel.getCounterpartySection().put(FieldType.COUNTERPARTY_ADDRESS, document.getCounterparty().getActualAddress());

        // Договор
        if (document.getContract() != null) {
            // The contract line combines the name and a dd.MM.yyyy date through the
            // format_document_contract string, and is added only when a contract is set.
            String contractName = document.getContract().getName();
            String contractDate = DateFormatter.dateFormat(document.getContract().getMoment(), "dd.MM.yyyy");
            String value = mContext.getString(R.string.format_document_contract, contractName, contractDate);
            documentViewModel.getCounterpartySection().put(FieldType.COUNTERPARTY_COUNTRACT, value);
        }

        //Сущности, наследованные от Organization, кладем в организацию
        documentViewModel.setOrgSection(new HashMap<>());
        documentViewModel.getOrgSection().put(FieldType.ORG_NAME, document.getOrganization().getName());

        if (document.getOwner() != null) {
            documentViewModel.setOwnerEmployeeName(document.getOwner().getShortFio());
        }

        documentViewModel.setOwnerGroupName(document.getGroup().getName());
        // Boolean.TRUE.equals maps a null shared flag to false.
        documentViewModel.setShared(Boolean.TRUE.equals(document.getShared()));

        //Сумма
        documentViewModel.moneySection = new ArrayList<>();
        // Money fields are appended in this order: total, currency if it has a name, VAT, purpose
        // if present, and then an expense item for payment-out and cash-out in the switch below.
        Field field = new Field(FieldType.GOODS_TOTAL, "money_summ",
                StringFormatter.formatJustPriceDividedByHundred(document.getSum()), null);
        documentViewModel.moneySection.add(field);

        //Валюта
        if (document.getCurrency() != null && !TextUtils.isEmpty(document.getCurrency().getName())) {
            Field currency = new Field(FieldType.CURRENCY, "money_currency", document.getCurrency().getName(), null);
            documentViewModel.moneySection.add(currency);
        }

        //НДС
        Field vatSum = new Field(FieldType.GOODS_VAT_SUM, "money_vat_summ",
                StringFormatter.formatJustPriceDividedByHundred(document.getVatSum()), null);
        documentViewModel.moneySection.add(vatSum);

        if (document.getPaymentPurpose() != null) {
            // The header defaults to the payment wording and switches to the cash wording for cash
            // documents. Unlike the other fields, the second Field argument here is a resolved
            // resource string rather than a fixed literal.
            String purposeHeader = mContext.getString(R.string.payment_purpose);

            if (document instanceof ICashIn || document instanceof ICashOut) {
                purposeHeader = mContext.getString(R.string.cash_purpose);
            }

            Field purpose = new Field(FieldType.MONEY_PURPOSE, purposeHeader, document.getPaymentPurpose(), null);
            documentViewModel.moneySection.add(purpose);
        }

        //Описание
        documentViewModel.documentSection = new ArrayList<>();
        // Comment and project are added only when non-empty. Payment-in fields are appended after
        // them in the same list.
        if (!TextUtils.isEmpty(document.getDescription())) {
            Field currency = new Field(FieldType.COMMENT, "comment", document.getDescription(), null);
            documentViewModel.documentSection.add(currency);
        }

        //Проект
        if (document.getProject() != null && !TextUtils.isEmpty(document.getProject().getName())) {
            Field currency = new Field(FieldType.PROJECT, "project", document.getProject().getName(), null);
            documentViewModel.documentSection.add(currency);
        }

        documentViewModel.documentAttributes = document.getAttributes();

        //Оплаченные документы
        documentViewModel.paidDocuments = LinkedDocViewModelMapper.apply(document.getCurrency(),
                document.getPaidDocuments(), document.getId().getType());

        //Отображение оплаченных/не оплаченных сумм
        documentViewModel.paidDocsSumm = new ArrayList<>();
        // Example: a document sum of 10000 with paid documents whose alreadyPaid values are 3000,
        // null and 2000 gives totalLinked 5000, because null counts as zero, and totalNotLinked
        // 5000.
        BigDecimal totalLinked = BigDecimal.ZERO;
        BigDecimal totalNotLinked = BigDecimal.ZERO;

        for (LinkedDocViewModel docModel : documentViewModel.paidDocuments) {
            totalLinked = totalLinked.add(docModel.sumModel.alreadyPaid != null ?
                    docModel.sumModel.alreadyPaid : BigDecimal.ZERO);
        }

        // getSum() is subtracted from directly, so the document must have a non-null sum.
        totalNotLinked = document.getSum().subtract(totalLinked);
        documentViewModel.paidDocsSumm.add(new Field(FieldType.PAID_DOCS_ATTACHED_SUMM,
                "paid_docs_attached_sum",
                StringFormatter.formatJustPriceDividedByHundred(totalLinked), null));
        documentViewModel.paidDocsSumm.add(new Field(FieldType.PAID_DOCS_NOT_ATTACHED_SUMM,
                "paid_docs_not_attached_sum",
                StringFormatter.formatJustPriceDividedByHundred(totalNotLinked), null));

        // Adds type-specific extras. Each cast relies on the id type matching the interface the
        // document implements, and types without a case here add nothing.
        switch (document.getId().getType()) {
            case PAYMENT_IN:
                IPaymentIn paymentIn = (IPaymentIn) document;

                //Расчетный счет контрагента
                if (paymentIn.getCounterpartyAccount() != null) {
                    documentViewModel.getCounterpartySection().put(FieldType.COUNTERPARTY_ACCOUNT, paymentIn.getCounterpartyAccount().getAccountNumber());
                }

                //Входящий номер
                if (!TextUtils.isEmpty(paymentIn.getIncomeNumber())) {
                    // The incoming number and date go to documentSection after the comment and
                    // project. The date uses dd.MM.yyyy without a time.
                    Field incomingNum = new Field(FieldType.MONEY_DOC_INCOMING_NUM, "money_doc_incoming_num",
                            paymentIn.getIncomeNumber(), null);
                    documentViewModel.documentSection.add(incomingNum);
                }

                //Входящая дата
                if (paymentIn.getIncomeDate() != null) {
                    Field incomingDate = new Field(FieldType.MONEY_DOC_INCOMING_DATE, "money_doc_incoming_date",
                            DateFormatter.dateFormat(paymentIn.getIncomeDate(), "dd.MM.yyyy"), null);
                    documentViewModel.documentSection.add(incomingDate);
                }

                //Расчетный счета организации
                if (paymentIn.getOrganizationAccount() != null) {
                    documentViewModel.getOrgSection().put(FieldType.ORG_ACCOUNT, paymentIn.getOrganizationAccount().getAccountNumber());
                }
                break;

            case PAYMENT_OUT:
                IPaymentOut paymentOut = (IPaymentOut) document;

                //Расчетный счет контрагента
                if (paymentOut.getCounterpartyAccount() != null) {
                    documentViewModel.getCounterpartySection().put(FieldType.COUNTERPARTY_ACCOUNT, paymentOut.getCounterpartyAccount().getAccountNumber());
                }

                //Статья расходов
                if (paymentOut.getExpenseItem() != null) {
                    // The expense item lands at the end of moneySection, after the purpose.
                    Field expenceItem = new Field(FieldType.MONEY_EXPENCE_ITEM, "money_account", paymentOut.getExpenseItem().getName(), null);
                    documentViewModel.moneySection.add(expenceItem);
                }

                //Расчетный счета организации
                if (paymentOut.getOrganizationAccount() != null) {
                    documentViewModel.getOrgSection().put(FieldType.ORG_ACCOUNT, paymentOut.getOrganizationAccount().getAccountNumber());
                }
                break;

            case CASH_OUT:
                ICashOut cashOut = (ICashOut) document;

                //Статья расходов
                if (cashOut.getExpenseItem() != null) {
                    Field expenceItem = new Field(FieldType.MONEY_EXPENCE_ITEM, "money_account", cashOut.getExpenseItem().getName(), null);
                    documentViewModel.moneySection.add(expenceItem);
                }
                break;
        }

        // Deletable comes from a permission check, while revisable is forced to false for every
        // monetary document.
        documentViewModel.setDeletable(PermissionUtils.isDeletePermissionGranted(document));
        documentViewModel.setRevisable(false);
        return documentViewModel;
    }
}
