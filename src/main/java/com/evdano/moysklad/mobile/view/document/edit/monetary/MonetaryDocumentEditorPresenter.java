/*
 * Presenter for the screen that edits money documents such as payments and incoming or outgoing
 * documents. It keeps the document as opened, and for a logged-in user it creates a redux store
 * that starts from that document and applies actions through the reducer. Field handlers append
 * actions to the shared mActions list and doDispatch forwards the newest one to the store. The
 * store then calls onStateChanged, which redraws the form or updates the paid totals. onCreate
 * must run before subscribe, and while the store is null most handlers return early. Saving sends
 * the current store state and the untouched copy to the documents interactor.
 */
package com.evdano.moysklad.mobile.view.document.edit.monetary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.CopyCenter;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IOutgoing;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPayment;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorActions;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocEditorAction;
import com.evdano.moysklad.mobile.view.document.edit.common.DocumentEditorCommonPresenter;
import com.evdano.moysklad.mobile.view.document.edit.common.DocumentEditorView;
import com.evdano.moysklad.mobile.view.document.edit.mappers.MonetaryDocumentEditorModelMapper;

import java.math.BigDecimal;
import java.util.Iterator;

import redux.api.Store;

/**
 * Impl of monetary document editor presenter
 */
public class MonetaryDocumentEditorPresenter extends DocumentEditorCommonPresenter implements DocumentEditorProtocol.MonetaryDocumentEditorPresenter, Store.Subscriber {

    /**
     * Deep copy of the document as it was passed in. It is the baseline passed to saveDocument,
     * and its id type selects the states fetched in subscribe.
     */
    private final IDocBase mInitialDocument;
    /**
     * Document as passed in. It is the store's initial state, the source of the first form drawn
     * by showScreen, and the source of the type sent with the analytics event.
     */
    private final IDocBase mDocument;
    private final boolean mIsNewDocument;
    private final IDocumentsInteractor mDocInteractor;
    private final IDictionaryInteractor mDictInteractor;
    private final MonetaryDocEditorReducer monetaryDocEditorReducer;
    private final CurrentUser currentUser;

    public MonetaryDocumentEditorPresenter(IDocBase mDocument,
                                           boolean mIsNewDocument,
                                           Context context,
                                           IDocumentsInteractor mDocInteractor,
                                           IDictionaryInteractor dictInteractor,
                                           MonetaryDocEditorReducer monetaryDocEditorReducer, CurrentUser currentUser) {
        this.mIsNewDocument = mIsNewDocument;
        this.mDocument = mDocument;
        this.mDocInteractor = mDocInteractor;
        this.mDictInteractor = dictInteractor;
        this.monetaryDocEditorReducer = monetaryDocEditorReducer;
        this.currentUser = currentUser;
        // The copy is taken here, before any action can reach the store, so it reflects the
        // document as opened rather than as edited.
        mInitialDocument = CopyCenter.deepCopy(mDocument);
        mContext = context;
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (DocumentEditorView) view;
        // The store is only created for a logged-in user. Otherwise it is left unset here, and
        // every handler below that checks for a null store does nothing.
        if (currentUser.isLogged()) //TODO:CHECK FOR NULL
            mStateStore = new com.glung.redux.Store.Creator().create(monetaryDocEditorReducer, (IDocument) mDocument);
        else {
            mView.openLoginScreen();
        }
        // Both interactors are created on either branch, including when the login screen was
        // opened.
        mDocInteractor.create();
        mDictInteractor.create();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // Subscribing makes the store call onStateChanged after each dispatched action.
        if (mStateStore != null)
            mStateStore.subscribe(this);
        // For a new document this can already dispatch a currency action, so it runs after the
        // store subscription above.
        setDefaultCurrency();
        mView.showParentProgressBar(true);
        // The states request only decides what showScreen receives; an empty result, a null result
        // or an error all yield false.
        mSubscription.add(
                mDictInteractor.getStates(mInitialDocument.getId().getType(), 0, 1, null)
                        .subscribe(
                                (states) -> showScreen(!(states == null || states.isEmpty())),
                                (e) -> showScreen(false)
                        )
        );
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * Draws the form from the document as passed in, not from the store state. The draft field is
     * enabled only when the document grants the APPROVE permission.
     */
    private void showScreen(boolean hasStates) {
        mView.showParentProgressBar(false);

        try {
            // The first mapper flag is false here, and true in onSavePressed when required fields
            // are missing.
            mView.showScreen(new MonetaryDocumentEditorModelMapper<>(false, mIsNewDocument, null, mContext).apply((IDocument) mDocument));
            mView.enableDraftField(PermissionUtils.checkEntityPermission((IDocument) mDocument, EntityPermissionTypes.APPROVE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onDictionaryPressed(FieldType type) {
        super.onDictionaryPressed(type);
        // The base handler has already run; without a store no picker is opened.
        if (mStateStore == null)
            return;
        IDocument document = (IDocument) mStateStore.getState();
        // Expense items use the online dictionary. Both account fields offer the accounts of the
        // chosen organization or counterparty, or null when none is chosen. Contracts are filtered
        // by the counterparty and organization ids. The incoming date opens only for IIncoming
        // documents.
        switch (type) {
            case MONEY_EXPENCE_ITEM:
                mView.showDictionary(type,null);
                break;
            case ORG_ACCOUNT:
                mView.showOfflineDictionary(type, ((IPayment) document).getOrganizationAccount(), document.getOrganization() != null ? document.getOrganization().getAccounts() : null);
                break;
            case COUNTERPARTY_ACCOUNT:
                mView.showOfflineDictionary(type, ((IPayment) document).getCounterpartyAccount(), document.getCounterparty() != null ? document.getCounterparty().getAccounts() : null);
                break;
            case COUNTERPARTY_COUNTRACT:
                Id counterpartyId = document.getCounterparty() != null
                        ? document.getCounterparty().getId() : null;
                Id orgId = document.getOrganization() != null
                        ? document.getOrganization().getId() : null;
                mView.showDictionary(FieldType.COUNTERPARTY_COUNTRACT, document.getContract(), counterpartyId, orgId);
                break;
            case MONEY_DOC_INCOMING_DATE:
                if (document instanceof IIncoming) {
                    mView.showDateDialog(type, ((IIncoming) document).getIncomeDate());
                }
                break;
        }
    }

    @Override
    public void onDictionaryCleared(FieldType type) {
        super.onDictionaryCleared(type);
    }

    @Override
    public <T> void onAttrDictionarySelected(T value, Id attrId) {
        // The size is taken before the base call so that doDispatch can tell whether the base
        // added an action.
        int prevSize = mActions.size();
        super.onAttrDictionarySelected(value, attrId);
        doDispatch(prevSize);
    }

    /**
     * Dispatches only the newest action, and only when the list grew since prevSize. For example,
     * a size of 3 before and 4 after dispatches the action at index 3; an unchanged size
     * dispatches nothing.
     */
    private void doDispatch(int prevSize) {
        if (mStateStore == null)
            return;
        if (prevSize < mActions.size()) {
            mStateStore.dispatch(mActions.get(mActions.size() - 1));
        }
    }

    @Override
    public <T> void onDictionarySelected(T value, FieldType type) {
        // Recorded before the base call, so an action added either by the base or by the switch
        // below is dispatched once at the end.
        int prevSize = mActions.size();
        super.onDictionarySelected(value, type);
        if (mStateStore == null)
            return;

        // The casts in the cases rely on each field type being offered only for the matching
        // document kind.
        IMonetaryDocument document = (IMonetaryDocument) mStateStore.getState();
        switch (type) {
            case MONEY_EXPENCE_ITEM: {
                IOutgoing outgoing = (IOutgoing) document;
                // An action is recorded when the stored item is set and differs from the value, or
                // when it is unset and the value is not null. For example, null over null records
                // nothing, while null over a set item records a change, because equals(null) is
                // false.
                if (outgoing.getExpenseItem() != null && !outgoing.getExpenseItem().equals(value) || (outgoing.getExpenseItem() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            }
            case ORG_ACCOUNT: {
                IPayment payment = (IPayment) document;
                if (payment.getOrganizationAccount() != null && !payment.getOrganizationAccount().equals(value) || (payment.getOrganizationAccount() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            }
            case COUNTERPARTY_ACCOUNT: {
                IPayment payment = (IPayment) document;
                if (payment.getCounterpartyAccount() != null && !payment.getCounterpartyAccount().equals(value) || (payment.getCounterpartyAccount() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                }
                break;
            }

            case MONEY_DOC_INCOMING_DATE:
                if (document instanceof IIncoming) {
                    IIncoming incoming = (IIncoming) document;
                    if (incoming.getIncomeDate() != null && !incoming.getIncomeDate().equals(value)
                            || (incoming.getIncomeDate() == null && value != null)) {
                        mActions.add(DocumentEditorActions.changeDictionary(type, false, value, ""));
                    }
                }
                break;
            case GOODS_TOTAL: {
                String string = (String) value;
                // An empty string counts as zero. compareTo ignores scale, so typing "10" over a
                // stored 10.00 records no action. Text that does not parse, such as "12a", records
                // nothing.
                BigDecimal newValue;
                try {
                    newValue = string.isEmpty() ? BigDecimal.ZERO : new BigDecimal(string);
                } catch (NumberFormatException e) {
                    break;
                }
                // The stored sum is compared numerically, so the text itself is kept in the action
                // and the reducer receives it unparsed.
                if (document.getSum().compareTo(newValue) != 0) {
                    mActions.add(DocumentEditorActions.changeText(type, false, string, ""));

                }
                break;
            }

            case GOODS_VAT_SUM: {
                String string = (String) value;
                BigDecimal newValue;
                try {
                    newValue = string.isEmpty() ? BigDecimal.ZERO : new BigDecimal(string);
                } catch (NumberFormatException e) {
                    break;
                }
                // A change is recorded only when a VAT sum is already stored and differs
                // numerically from the parsed text.
                if (document.getVatSum() != null && document.getVatSum().compareTo(newValue) != 0) {
                    mActions.add(DocumentEditorActions.changeText(type, false, string, ""));

                }
                break;
            }

            case NUMBER: {
                // The same set-or-differs test as the dictionary fields above, applied to the
                // document name.
                if (document.getName() != null && !document.getName().equals(value) || (document.getName() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeText(type, false, (String) value, ""));
                }
                break;
            }

            case MONEY_PURPOSE: {
                if (document.getPaymentPurpose() != null && !document.getPaymentPurpose().equals(value) || (document.getPaymentPurpose() == null && value != null)) {
                    mActions.add(DocumentEditorActions.changeText(type, false, (String) value, ""));
                }
                break;
            }
            // The incoming number is only compared for IIncoming documents; for other kinds
            // nothing is recorded.
            case MONEY_DOC_INCOMING_NUM:
                //TODO proper etField type
                if (document instanceof IIncoming) {
                    IIncoming incoming = (IIncoming) document;
                    if (incoming.getIncomeNumber() != null && !incoming.getIncomeNumber().equals(value) ||
                            (incoming.getIncomeNumber() == null && value != null)) {
                        mActions.add(DocumentEditorActions.changeText(type, false, (String) value, ""));
                    }
                }
                break;
        }
        // One dispatch covers both the base call and the switch. If both added an action, only the
        // last one reaches the store.
        doDispatch(prevSize);

    }

    @Override
    public void onSwitchSelected(Boolean checked, FieldType type) {
        int prevSize = mActions.size();
        super.onSwitchSelected(checked, type);
        doDispatch(prevSize);
    }

    @Override
    public void onCloseOrBackPressed() {
        // Any recorded action counts as an unsaved change, even one that later set a field back to
        // its first value.
        if (mActions.size() > 0) {
            mView.showCloseDialog();
        } else {
            mView.closeScreen();
        }
    }

    @Override
    public void onSavePressed() {
        // A non-empty builder lists the missing fields; an empty one lets the save go ahead.
        StringBuilder error = isRequiredFieldOk(mIsNewDocument);
        if (error.length() > 0) {
            mView.showErrorDialog("\u041d\u0435 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d\u044b \u043e\u0431\u044f\u0437\u0430\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u043f\u043e\u043b\u044f:", error.toString());

            try {
                if (mStateStore == null)
                    return;
                // Redraws from the current store state with the first mapper flag set to true.
                mView.showScreen(new MonetaryDocumentEditorModelMapper<>(true, mIsNewDocument, null, mContext).apply((IDocument) mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return;
        }
        saveDocument();
    }

    @Override
    public void onBindSumChanged(Id bindId, String sum) {
        int prevSize = mActions.size();
        // An empty or null text means zero. Commas become dots and spaces are removed, so "1
        // 234,50" parses as 1234.50.
        BigDecimal newSum = BigDecimal.ZERO;
        if (!TextUtils.isEmpty(sum)) {
            newSum = new BigDecimal(sum.replaceAll(",", ".").replaceAll(" ", ""));
        }
        // An action is always added here, so with a store present it is always dispatched.
        mActions.add(DocumentEditorActions.changeBindDocSum(bindId, newSum));
        doDispatch(prevSize);

    }

    @Override
    public void onBindDocSelected(IDocSlim bindItem) {
        int prevSize = mActions.size();
        mActions.add(DocumentEditorActions.addBindDoc(bindItem));
        doDispatch(prevSize);
    }

    @Override
    public void onBindPressed() {
        if (mStateStore == null)
            return;
        ((DocumentEditorProtocol.MonetaryDocumentEditor) mView).openBindDocScreen((IMonetaryDocument) mStateStore.getState());
    }

    /**
     * Clearing the subscriptions first also drops the states request started in subscribe if it is
     * still pending. On success it sends a Create or Update analytics event and closes the screen
     * with RESULT_UPDATED. On failure it hides the progress bar and passes the error to
     * handleError.
     */
    private void saveDocument() {
        if (mStateStore == null)
            return;
        mView.showParentProgressBar(true);
        mSubscription.clear();
        mSubscription.add(
                mDocInteractor.saveDocument(mStateStore.getState(), (IDocument) mInitialDocument, mIsNewDocument)
                        .subscribe(document -> {
                            Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(), mIsNewDocument ? "Create" : "Update", 0);
                            mView.showParentProgressBar(false);
                            mView.closeScreen(DocumentBaseActivity.RESULT_UPDATED);
                        }, e -> {
                            mView.showParentProgressBar(false);
                            handleError(e);
                        }));
    }

    @Override
    public void onBindDocDeleted(Id bindDocId) {
        int prevSize = mActions.size();
        mActions.add(DocumentEditorActions.deleteBindDoc(bindDocId));
        doDispatch(prevSize);
    }



    @Override
    public void onStateChanged() {

        // Nothing is drawn without a store.
        Log.d("DocEditor","action size is = "+mActions.size()); if (mStateStore == null) return;
        IDocument document = mStateStore.getState();

        try {
            // Text edits, attribute text and switch edits, and bind sum changes skip the full
            // redraw. Any other newest action, or an empty action list, rebuilds the whole form
            // from the new state.
            if (mActions.isEmpty() || mActions.get(mActions.size() - 1).type == DocAction.ActionsType.CHANGE_ET_FIELD
                    || mActions.get(mActions.size() - 1).type == DocAction.ActionsType.CHANGE_ATTR_ET_FIELD
                    || mActions.get(mActions.size() - 1).type == DocAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD
                    || mActions.get(mActions.size() - 1).type == DocAction.ActionsType.CHANGE_BIND_DOC_SUM) {

            } else {
                mView.showScreen(new MonetaryDocumentEditorModelMapper<>(false, mIsNewDocument, null, mContext).apply(document));
            }

            // After a bind sum change, the linked sums of all paid documents are totalled and
            // subtracted from the document sum. For example, a sum of 1000 with links of 300 and
            // 200 shows 500 paid and 500 remaining, before the formatting helper is applied.
            if (mActions.get(mActions.size() - 1).type == DocAction.ActionsType.CHANGE_BIND_DOC_SUM) {
                BigDecimal probablySum = BigDecimal.ZERO;

                for (IOperation bindDoc : ((IMonetaryDocument) document).getPaidDocuments()) {
                    probablySum = probablySum.add(bindDoc.getLinkedSum());
                }

                ((DocumentEditorProtocol.MonetaryDocumentEditor) mView).updatePaidSums(StringFormatter.formatJustPriceDividedByHundred(probablySum),
                        StringFormatter.formatJustPriceDividedByHundred(document.getSum().subtract(probablySum)));
            }

            // Editing the total recomputes the same paid and remaining pair, then rebuilds the
            // form with GOODS_TOTAL passed to the mapper instead of null. Here a null paid
            // documents list counts as a zero paid total.
            if (mActions.get(mActions.size() - 1).type == DocAction.ActionsType.CHANGE_ET_FIELD
                    && mActions.get(mActions.size() - 1) instanceof DocEditorAction
                    && ((DocEditorAction) mActions.get(mActions.size() - 1)).fieldType == FieldType.GOODS_TOTAL) {
                BigDecimal probablySum = BigDecimal.ZERO;

                if (((IMonetaryDocument) document).getPaidDocuments() != null) {
                    for (IOperation bindDoc : ((IMonetaryDocument) document).getPaidDocuments()) {
                        probablySum = probablySum.add(bindDoc.getLinkedSum());
                    }
                }

                ((DocumentEditorProtocol.MonetaryDocumentEditor) mView).updatePaidSums(StringFormatter.formatJustPriceDividedByHundred(probablySum),
                        StringFormatter.formatJustPriceDividedByHundred(document.getSum().subtract(probablySum)));

                mView.showScreen(new MonetaryDocumentEditorModelMapper<>(false, mIsNewDocument, FieldType.GOODS_TOTAL, mContext).apply(document));
            }
            // The base flag asks for the contract to be cleared once. It is reset right after, so
            // the next state change does not clear it again.
            if (mResetContract) {
                onDictionaryCleared(FieldType.COUNTERPARTY_COUNTRACT);
                mResetContract = false;
            }
        } catch (Exception e) {
            // Failures while drawing are printed and not thrown back into the store's
            // notification.
            e.printStackTrace();
        }
    }







    @Override
    public void onCommonError(ErrorType errorType, Errors errorResponse) {
        // Connection, timeout and not-found errors show the generic text for that type. Permission
        // and condition errors prefer the first message from the server and fall back to the
        // generic text. Any other type shows the first server message, or goes to onUnknownError
        // when there is none.
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, "");
                return;
            case PERMISSION:
            case CONDITION:
                String message = errorResponse != null && errorResponse.getErrorList() != null && !errorResponse.getErrorList().isEmpty()
                        ? ((com.evdano.moysklad.mobile.data.api.dto.error.Error) errorResponse.getErrorList().get(0)).getError()
                        : ErrorHandlerUtils.toString(errorType, mContext);
                mView.showSnackbar(message, false, null);
                return;
            default:
                if (errorResponse != null && errorResponse.getErrorList() != null && !errorResponse.getErrorList().isEmpty()) {
                    String error = ((com.evdano.moysklad.mobile.data.api.dto.error.Error) errorResponse.getErrorList().get(0)).getError();
                    mView.showSnackbar(error, false, "");
                    break;
                }
                onUnknownError(new UnknownException());
                break;
        }
    }

    /**
     * Only applies to new documents whose user has an employee with a currency list. The first
     * currency marked as default goes through the same path as a user pick, and the loop then
     * stops.
     */
    private void setDefaultCurrency() {
        if (!mIsNewDocument || CurrentUser.INSTANCE.getEmployee() == null || CurrentUser.INSTANCE.getEmployee().getCurrencies() == null)
            return;
        Iterator iterator = CurrentUser.INSTANCE.getEmployee().getCurrencies().iterator();
        Currency currency;
        while (iterator.hasNext()) {
            currency = (Currency) iterator.next();
            if (currency.isDefault()) {
                onDictionarySelected(currency, FieldType.CURRENCY);
                break;
            }
        }
    }

    @Override
    protected StringBuilder checkRequiredFields(StringBuilder error, IDocument document) {
        // Without a store the builder is returned unchanged, so no field is reported as missing.
        if (mStateStore == null)
            return error;
        // Every monetary document needs a counterparty.
        if ((document instanceof IMonetaryDocument) && document.getCounterparty() == null) {
            error.append("Покупатель: наименование\n");
        }

        if (document instanceof IPayment) {
            // An account is demanded only when the party has more than one. With zero or one
            // account, a missing account is not reported. Both checks append the same hint text.
            if (document.getOrganization() != null && document.getOrganization().getAccounts() != null &&
                    document.getOrganization().getAccounts().size() > 1 && ((IPayment) document).getOrganizationAccount() == null) {
                error.append(mContext.getString(R.string.doc_view_customer_account_hint)).append("\n");
            }
            if (document.getCounterparty() != null && document.getCounterparty().getAccounts() != null &&
                    document.getCounterparty().getAccounts().size() > 1 && ((IPayment) document).getCounterpartyAccount() == null) {
                error.append(mContext.getString(R.string.doc_view_customer_account_hint)).append("\n");
            }
        }
        // Outgoing documents also need an expense item.
        if (document instanceof IOutgoing) {
            if (((IOutgoing)document).getExpenseItem() == null) {
                error.append(mContext.getString(R.string.doc_expense));
            }
        }
        return error;
    }
}
