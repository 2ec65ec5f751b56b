/*
 * Runs the editor screen for trade documents such as orders, demands, supplies, invoices and sales
 * returns. The edited document lives in a redux store built from the injected reducer, with the
 * passed document as its starting state. Each user event (position edits, dictionary picks,
 * switches, scans, save) becomes an action appended to mActions. doDispatch then sends only the
 * actions added since a recorded size, and the store calls back onStateChanged to rebuild the
 * screen model. A copy taken at construction is the baseline for saving, for stock recalculation
 * on a store change and for sales-return prices. onCreate must run before subscribe, and handlers
 * that check mStateStore return early when it is null.
 */
package com.evdano.moysklad.mobile.view.document.edit.trade;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.CopyCenter;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.utils.CounterInt;
import com.evdano.moysklad.mobile.common.utils.DocUtils;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.extensions.EntityTypeExtensions;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentTrackingCodeInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.mappers.entity.PositionFromAssortmentMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.ICounterparty;
import com.evdano.moysklad.mobile.domain.model.documents.Overhead;
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Supply;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IDemand;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoice;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IOrder;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ISalesReturn;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IStocking;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.document.edit.ChangeVatState;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorActions;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenter;
import com.evdano.moysklad.mobile.view.document.edit.common.DocumentEditorCommonPresenter;
import com.evdano.moysklad.mobile.view.document.edit.mappers.TradeDocumentEditorModelMapper;
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData;

import io.reactivex.Completable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * As a redux subscriber, onStateChanged runs after each action dispatched to mStateStore.
 */
public final class TradeDocumentEditorPresenter extends DocumentEditorCommonPresenter
        implements DocumentEditorProtocol.TradeDocumentEditorPresenter, redux.api.Store.Subscriber {

    /**
     * The document as passed in and the store's initial state. Some checks below read it directly
     * rather than the store state: the position limit, the document type, the sales-return base
     * and the analytics count.
     */
    private final IDocBase mDocument;
    /**
     * Baseline taken once in the constructor. It is passed to saveDocument and to changeStore, it
     * supplies the original store in recalculateStock, and it holds the demand whose prices
     * sales-return positions copy.
     */
    private final IDocBase mInitialDocument;
    /**
     * Selects several behaviours: the default currency on subscribe, the dialog text on save, the
     * analytics label, the mapper mode, and whether stock requests carry the document moment.
     */
    private final boolean mIsNewDocument;
    private final IDocumentsInteractor mDocInteractor;
    private final IDictionaryInteractor mDictInteractor;
    private final IAssortmentScannerInteractor mAssortScanInteractor;
    /**
     * Handed to the store creator in onCreate; it turns each dispatched action into the next
     * document state.
     */
    private final TradeDocEditorReducer tradeDocEditorReducer;
    /**
     * Quantity given to every position built from a single picked or added assortment, so a new
     * position starts at 1.
     */
    private final BigDecimal defaultQuantity = BigDecimal.ONE;
    private final CurrentUser currentUser;
    /**
     * Holds the tracking codes of all positions. It is seeded on create and after
     * UPDATE_ALL_GOODS, and kept in step on each position add, change and delete handled here.
     */
    private final IDocumentTrackingCodeInteractor trackingCodeInteractor;


    /**
     * Mostly stores dependencies. The one exception is that a new demand or supply that already
     * arrives with positions gets its stock list recomputed from those positions before the
     * baseline is taken.
     */
    public TradeDocumentEditorPresenter(IDocBase document, boolean isNewDocument, Context context,
                                        IDocumentsInteractor documentsInteractor, IDictionaryInteractor dictInteractor,
                                        IAssortmentScannerInteractor assortScanInteractor, TradeDocEditorReducer tradeDocEditorReducer,
                                        CurrentUser currentUser, IDocumentTrackingCodeInteractor trackingCodeInteractor) {
        mIsNewDocument = isNewDocument;
        mDocument = document;
        mDocInteractor = documentsInteractor;
        mDictInteractor = dictInteractor;
        mAssortScanInteractor = assortScanInteractor;
        this.currentUser = currentUser;

        this.tradeDocEditorReducer = tradeDocEditorReducer;
        mContext = context;
        this.trackingCodeInteractor = trackingCodeInteractor;
        // The cast requires the passed document to be an ITradeDocument. Any other type throws
        // ClassCastException here, and an empty position list skips the stock step entirely.
        if (isNewDocument && !((ITradeDocument) document).getPositions().isEmpty()) {
            if ((document.getId().getType() == EntityType.DEMAND) || (document.getId().getType() == EntityType.SUPPLY)) {
                ((ITradeDocument) document).setStocks(PositionStockPresenter.Companion.stockWithAppliedStocks(
                        ((ITradeDocument) document).getStocks(),
                        ((ITradeDocument) document).getPositions(),
                        document.getId().getType())
                );
            }
        }
        // Taken after the stock adjustment above, so the baseline already carries the applied
        // stocks.
        mInitialDocument = CopyCenter.deepCopy(document);
    }

    @Override
    public void onCreate(IView view) {
        // The parent's onCreate runs first. The view is then held as the editor protocol type,
        // which the later casts rely on.
        super.onCreate(view);
        mView = (DocumentEditorProtocol.DocumentEditor) view;

        // Without a logged-in user no store is created and the login screen opens. mStateStore
        // stays null, so subscribe and the guarded handlers do nothing.
        if (currentUser.isLogged())
            mStateStore = new com.glung.redux.Store.Creator().create(tradeDocEditorReducer, (IDocument) mDocument);
        else
            mView.openLoginScreen();

        // All four interactors are created on every onCreate. Only the tracking-code interactor is
        // destroyed in unsubscribe.
        mDocInteractor.create();
        mDictInteractor.create();
        mAssortScanInteractor.create();
        trackingCodeInteractor.create();

        // Seeds the tracking-code list with the codes the document already holds, before any edit
        // happens.
        if (mDocument instanceof ITradeDocument)
            resetTrackingCodesInteractor((ITradeDocument) mDocument);
    }

    /**
     * Concatenates the codes of all positions in position order and hands the whole list over as
     * the starting set. Codes repeated across positions are passed as they are.
     */
    private void resetTrackingCodesInteractor(ITradeDocument tradeDocument) {
        List trackingCodes = new LinkedList<>();
        for (GenericPosition position : tradeDocument.getPositions()) {
            trackingCodes.addAll(position.getTrackingCodes());
        }
        trackingCodeInteractor.setInitialCodeList(trackingCodes);
    }

    @Override
    public void subscribe() {
        // With no store, as after a failed login check, this returns before the view is touched.
        super.subscribe();
        if (mStateStore == null) return;
        mStateStore.subscribe(this);

        // The store is subscribed first, so the currency action dispatched through
        // setDefaultCurrency already reaches onStateChanged. Only new documents with no currency
        // get the default.
        if (mIsNewDocument && mStateStore.getState().getCurrency() == null) {
            setDefaultCurrency();
        }

        // showScreen hides this progress bar on the normal path.
        mView.showParentProgressBar(true);
        // A sales return based on a demand first loads the full demand by its msId. The demand is
        // stored in both the working document and the baseline, because
        // setInitialPositionPriceAndType reads it from the baseline. A response of any other type
        // becomes an IllegalArgumentException routed to handleError, and the screen is not shown.
        if (mInitialDocument.getId().getType() == EntityType.SALES_RETURN && ((ISalesReturn) mInitialDocument).isDocumentBasedOn()) {
            mSubscription.add(
                    mDocInteractor.getDocumentFull(EntityType.DEMAND, ((ISalesReturn) mInitialDocument).getDemand().getId().getMsId().toString())
                            .flatMapCompletable(iDocument -> {
                                if (iDocument.getId().getType() == EntityType.DEMAND) {
                                    ((ISalesReturn) mDocument).setDemand(iDocument);
                                    ((ISalesReturn) mInitialDocument).setDemand(iDocument);
                                    return Completable.complete();
                                } else return Completable.error(new IllegalArgumentException());
                            }).subscribe(this::showScreen, this::handleError));
        } else {
            showScreen();
        }
    }

    /**
     * Reads the employee from the CurrentUser singleton rather than the injected currentUser. It
     * selects the first currency flagged default through the normal dictionary path, so a change
     * action is recorded. Nothing happens when the employee or its list is null or no currency is
     * default.
     */
    private void setDefaultCurrency() {
        if (CurrentUser.INSTANCE.getEmployee() != null && CurrentUser.INSTANCE.getEmployee().getCurrencies() != null)
            for (Currency currency : CurrentUser.INSTANCE.getEmployee().getCurrencies()) {
                if (currency.isDefault()) {
                    onDictionarySelected(currency, FieldType.CURRENCY);
                    return;
                }
            }

    }

    @Override
    public void unsubscribe() {
        // Only the tracking-code interactor is destroyed here; the other interactors created in
        // onCreate are left to the parent.
        super.unsubscribe();
        trackingCodeInteractor.destroy();
    }

    /**
     * Builds the screen model with the mapper's first flag false; onSavePressed passes true after
     * failed checks. The draft field is enabled only with APPROVE permission. Any exception is
     * printed and swallowed after the progress bar is already hidden.
     */
    private void showScreen() {
        mView.showParentProgressBar(false);
        try {
            mView.showScreen(new TradeDocumentEditorModelMapper<>(false, mIsNewDocument, mContext).apply((IDocument) mDocument));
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
    public CommonDocumentEditorPresenter withContext(Context context) {
        // Returns this so a caller can swap the context and keep chaining.
        mContext = context;
        return this;
    }


    /**
     * Finds the edited position in the store state. A position that is not found, with a negative
     * index, is ignored. Otherwise either the assortment is propagated across positions or the
     * single position is replaced.
     */
    @Override
    public void onPositionChanged(GenericPosition position, List<Stock> stocks) {
        if (mStateStore == null)
            return;
        int positionIndex = DocUtils.getPositionIndex(mStateStore.getState(), position);
        if (positionIndex >= 0) {
            GenericPosition oldPosition = ((ITradeDocument) mStateStore.getState()).getPositions().get(positionIndex);
            // When the assortment object differs from the stored one, every position whose
            // assortment shares the new assortment's msId is rebuilt, and the other positions are
            // kept. For example, if positions 0 and 2 share msId y and position 2 is edited, index
            // 2 becomes the edited position and index 0 becomes a copy carrying the new
            // assortment.
            if (!position.getAssortment().equals(oldPosition.getAssortment())) {//если изменили объект
                List<GenericPosition> newPositions = new ArrayList<>();
                int i = 0;
                for (GenericPosition tempPosition : ((ITradeDocument) mStateStore.getState()).getPositions()) {
                    if (tempPosition.getAssortment().getId().getMsId().equals(position.getAssortment().getId().getMsId())) {
                        if (i == positionIndex) {
                            newPositions.add(position);
                        } else {
                            newPositions.add(new GenericPosition(tempPosition, position.getAssortment()));
                        }
                    } else {
                        newPositions.add(tempPosition);
                    }
                    i++;
                }
                // The size is recorded before adding, so doDispatch sends exactly the one action
                // added here.
                int previousActionSize = mActions.size();
                mActions.add(DocumentEditorActions.changeAllPositions(newPositions));
                doDispatch(previousActionSize);
            } else {
                int previousActionSize = mActions.size();
                // The position's old and new code lists are merged before dispatch, so the
                // interactor stays in step with the replaced position.
                trackingCodeInteractor.mergeCodeList(oldPosition.getTrackingCodes(), position.getTrackingCodes());
                mActions.add(DocumentEditorActions.changePosition(position, positionIndex));
                doDispatch(previousActionSize);
            }
        }
    }

    @Override
    public void onPositionAdded(GenericPosition position, List<Stock> stock, boolean openPositionEditorImmediately) {
        if (mStateStore == null)
            return;
        // Assortments are compared with DocUtils.isAssortmentsEqual, so a repeated assortment
        // updates the existing position instead of creating a second one.
        boolean isNewAssortment = true;
        List<GenericPosition> positions = ((ITradeDocument) mStateStore.getState()).getPositions();
        for (GenericPosition iterator : positions) {
            if (DocUtils.isAssortmentsEqual(position.getAssortment(), iterator.getAssortment())) {
                isNewAssortment = false;
                break;
            }
        }

        int previousActionSize = mActions.size();
        // Only a new assortment adds its codes and its stock list. The
        // openPositionEditorImmediately flag goes into the add action for the reducer.
        if (isNewAssortment) {
            trackingCodeInteractor.addCodes(position.getTrackingCodes());
            mActions.add(DocumentEditorActions.addPosition(
                    position,
                    stock,
                    openPositionEditorImmediately));
            doDispatch(previousActionSize);
        } else {
            // For an existing assortment the passed stock list is not used. If getPositionIndex
            // finds no match, nothing is recorded.
            int positionIndex = DocUtils.getPositionIndex(mStateStore.getState(), position);
            if (positionIndex >= 0) {
                GenericPosition oldPosition = positions.get(positionIndex);
                trackingCodeInteractor.mergeCodeList(oldPosition.getTrackingCodes(), position.getTrackingCodes());
                mActions.add(DocumentEditorActions.changePosition(position, positionIndex));
                doDispatch(previousActionSize);
            }
        }
    }


    @Override
    public void onPositionDeleted(GenericPosition position, List<Stock> stock) {
        if (mStateStore == null)
            return;
        // Codes are removed from the interactor only when the position is found, so the interactor
        // and the store change together.
        int positionIndex = DocUtils.getPositionIndex(mStateStore.getState(), position);
        if (positionIndex >= 0) {
            trackingCodeInteractor.deleteCodes(position.getTrackingCodes());
            int previousActionSize = mActions.size();
            mActions.add(DocumentEditorActions.deletePosition(position, positionIndex));
            doDispatch(previousActionSize);
        }
    }

    @Override
    public void onScanPressed() {
        // The scanner opens only while mDocument holds fewer than 100 positions, that is at most
        // 99. At 100 a snackbar shows instead. The count is taken from mDocument, not from the
        // store state.
        if (((ITradeDocument) mDocument).getPositions().size() < 100) {
            String scope = null;
            // scope stays null for a document without an id, and the scanner input is built with
            // that null.
            if (mDocument.getId() != null)
                scope = EntityTypeExtensions.toScopeForDocument(mDocument.getId().getType());
            AssortmentScannerInputData inputData = null;
            // The scanner interactor receives the current positions before the scanner opens. With
            // no store, inputData is null. The view must be a DocumentEditorFragment for the cast
            // below.
            if (mStateStore != null && mStateStore.getState() != null) {
                mAssortScanInteractor.setupGenericPositions(((IPositionable) mStateStore.getState()).getPositions());
                inputData = AssortmentScannerInputData.provideForIDocument(mStateStore.getState(), scope);
            }
            ((DocumentEditorFragment) mView).showAssortmentScanner(inputData);
        } else
            mView.showSnackbar(mContext.getString(R.string.doc_edit_max_positions_add_error), false, "");

    }

    @Override
    public void onDictionaryPressed(FieldType fieldType) {
        // The parent handles the shared fields first. This switch covers only trade-specific
        // fields, and cases it does not list do nothing here.
        super.onDictionaryPressed(fieldType);
        if (mStateStore == null)
            return;
        IDocument state = mStateStore.getState();
        switch (fieldType) {
            // An offline list of the organization's accounts; the list is null when no
            // organization is set.
            case ORG_ACCOUNT: {
                mView.showOfflineDictionary(fieldType, ((ITradeDocument) state).getOrganizationAccount(),
                        state.getOrganization() == null ? null : state.getOrganization().getAccounts());
            }
            break;
            case COUNTERPARTY_ACCOUNT: {
                mView.showOfflineDictionary(fieldType, ((ITradeDocument) state).getCounterpartyAccount(),
                        state.getCounterparty() == null ? null : state.getCounterparty().getAccounts());
            }
            break;
            case COUNTERPARTY_COUNTRACT: {
                // The contract dictionary is narrowed by the counterparty and organization ids,
                // and each id is null when that field is unset.
                mView.showDictionary(FieldType.COUNTERPARTY_COUNTRACT, state.getContract(),
                        state.getCounterparty() == null ? null : state.getCounterparty().getId(),
                        state.getOrganization() == null ? null : state.getOrganization().getId());
            }
            break;
            case MOMENT_DELIVERY_PLANNED: {
                // Cases guarded by instanceof do nothing for document types without that field.
                if (state instanceof IOrder)
                    mView.showDateTimeDialog(fieldType, ((IOrder) state).getDeliveryPlannedMoment());
            }
            break;
            case INPUT_DATE: {
                // Unlike its neighbours, this case casts without checking, so it expects the state
                // to be an IIncoming. It shows a date-only dialog.
                mView.showDateDialog(fieldType, ((IIncoming) state).getIncomeDate());
            }
            break;
            case MOMENT_PAYMENT_PLANNED: {
                if (state instanceof IInvoice)
                    mView.showDateTimeDialog(fieldType, ((IInvoice) state).getPaymentPlannedMoment());
            }
            break;
            case STORE: {
                mView.showDictionary(fieldType, ((ITradeDocument) state).getStore());
            }
            break;
            case TTN_CONSIGNEE: {
                if (state instanceof IDemand)
                    mView.showDictionary(fieldType, ((IDemand) state).getConsignee());
            }
            break;
            case TTN_CARRIER: {
                if (state instanceof IDemand)
                    mView.showDictionary(fieldType, ((IDemand) state).getCarrier());
            }
            break;
            case GOODS: {
                // The same under-100 limit as onScanPressed, checked on mDocument. The assortment
                // picker is scoped to the current store and the document type.
                if (((ITradeDocument) mDocument).getPositions().size() < 100)
                    ((DocumentEditorFragment) mView).showAssortmentDictionary(fieldType, null,
                            ((ITradeDocument) state).getStore(), EntityTypeExtensions.toScopeForDocument(mDocument.getId().getType()));
                else
                    mView.showSnackbar(mContext.getString(R.string.doc_edit_max_positions_add_error), false, "");
            }
            break;

            case MONEY_DOC_INCOMING_DATE: {
                // Only a Supply gets this date-time dialog; INPUT_DATE uses a date-only dialog.
                if (state instanceof Supply) {
                    mView.showDateTimeDialog(fieldType, ((Supply) state).getIncomeDate());
                }
            }
            break;
        }
    }

    @Override
    public void onDictionaryCleared(FieldType fieldType) {
        // Only delegates. onStateChanged calls it to clear the contract when mResetContract is
        // set.
        super.onDictionaryCleared(fieldType);
    }

    @Override
    public <T> void onAttrDictionarySelected(T value, Id attrId) {
        // The size is captured before the parent runs, so whatever actions the parent appends are
        // dispatched here.
        int previousActionSize = mActions.size();
        super.onAttrDictionarySelected(value, attrId);
        doDispatch(previousActionSize);
    }

    /**
     * Dispatches, oldest first, only the actions appended after previousActionSize, while mActions
     * keeps the whole history. For example, if the size was 3 and is now 5, i runs 2 then 1 and
     * dispatches indices 3 and 4. Nothing is sent when the size is unchanged or smaller, or when
     * there is no store.
     */
    private void doDispatch(int previousActionSize) {
        if (mStateStore == null)
            return;
        if (previousActionSize < mActions.size())
            for (int i = mActions.size() - previousActionSize; i > 0; i--)
                mStateStore.dispatch(mActions.get(mActions.size() - i));
    }

    @Override
    public <T> void onDictionarySelected(T object, FieldType fieldType) {
        // The size is taken before the parent call, so the parent's actions and this switch's
        // actions go out together in the single doDispatch at the end.
        int previousActionSize = mActions.size();
        super.onDictionarySelected(object, fieldType);
        if (mStateStore == null)
            return;
        ITradeDocument state = (ITradeDocument) mStateStore.getState();
        // Most cases add an action only when the new value differs from the state. A value
        // replacing null, a different value, or null replacing a value all count as changes; null
        // replacing null does not.
        switch (fieldType) {
            case ORG_ACCOUNT:
                if (state.getOrganizationAccount() != null && !state.getOrganizationAccount().equals(object)
                        || state.getOrganizationAccount() == null && object != null) {
                    mActions.add(DocumentEditorActions.changeDictionary(fieldType, false, object, ""));
                }
                break;
            // For customer orders, outgoing invoices and demands, a different counterparty with a
            // non-empty price type opens the price-recalculation dialog, and the object is cast to
            // Counterparty. With no break, control continues into the COUNTERPARTY_ACCOUNT case.
            case COUNTERPARTY_NAME:
                if (state.getCounterparty() != null && !state.getCounterparty().equals(object) ||
                        state.getCounterparty() == null && object != null)
                    if ((state.getId().getType() == EntityType.CUSTOMER_ORDER ||
                            state.getId().getType() == EntityType.INVOICE_OUT ||
                            state.getId().getType() == EntityType.DEMAND) && object != null)
                        if (!TextUtils.isEmpty(((Counterparty) object).getPriceType())) {
                            showPricesRecalculationDialog();
                        }
            case COUNTERPARTY_ACCOUNT:
                if (state.getCounterpartyAccount() != null && !state.getCounterpartyAccount().equals(object) ||
                        state.getCounterpartyAccount() == null && object != null)
                    mActions.add(DocumentEditorActions.changeDictionary(fieldType, false, object, ""));
                break;
            case MOMENT_DELIVERY_PLANNED:
                IOrder order = (IOrder) state;
                if (order.getDeliveryPlannedMoment() != null && !order.getDeliveryPlannedMoment().equals(object) ||
                        order.getDeliveryPlannedMoment() == null && object != null)
                    mActions.add(DocumentEditorActions.changeDictionary(fieldType, false, object, ""));
                break;
            case INPUT_DATE:
                IIncoming incoming = (IIncoming) state;
                if (incoming.getIncomeDate() != null && !incoming.getIncomeDate().equals(object) ||
                        incoming.getIncomeDate() == null && object != null)
                    mActions.add(DocumentEditorActions.changeDictionary(fieldType, false, object, ""));
                break;
            case MOMENT_PAYMENT_PLANNED: {
                if (state instanceof IInvoice) {
                    IInvoice invoice = (IInvoice) state;
                    if (invoice.getPaymentPlannedMoment() != null && !invoice.getPaymentPlannedMoment().equals(object) ||
                            invoice.getPaymentPlannedMoment() == null && object != null)
                        mActions.add(DocumentEditorActions.changeDictionary(fieldType, false, object, ""));
                }
            }
            break;
            case STORE: {
                // On a different store, stocks for the document's products are requested for the
                // new store with the arguments 0 and 100. A null object clears the store, so the
                // id passed is null.
                if (state.getStore() != null && !state.getStore().equals(object) ||
                        state.getStore() == null && object != null) {
                    mView.showParentProgressBar(true);
                    Date date = null;
                    // Only an existing demand or supply asks for stock at its own moment; new
                    // documents and other types send a null date.
                    if ((state.getId().getType() == EntityType.DEMAND || state.getId().getType() == EntityType.SUPPLY)
                            && !mIsNewDocument) {
                        date = state.getMoment();
                    }
                    mDocInteractor.getStockByProductId(0, 100, object == null ? null : ((Store) object).getId(), state.generateProductList(), date).subscribe(stocks -> {
                        mView.showParentProgressBar(false);
                        // The callback takes its own size snapshot because it may run after this
                        // method's final doDispatch. recalculateStock adjusts the fetched stocks,
                        // and changeStore also gets the baseline store.
                        int previousActionSize1 = mActions.size();
                        mActions.add(DocumentEditorActions.changeStore(false, (Store) object, ((ITradeDocument) mInitialDocument).getStore(),
                                recalculateStock(stocks, state, (Store) object), ""));
                        doDispatch(previousActionSize1);

                    }, throwable -> {
                        mView.showParentProgressBar(false);
                        handleError(throwable);
                    });
                }
            }
            break;
            case TTN_CONSIGNEE:
                if (state instanceof IDemand) {
                    Counterparty counterparty = ((IDemand) state).getConsignee();
                    if (counterparty != null && !counterparty.equals(object) ||
                            counterparty == null && object != null) {
                        mActions.add(DocumentEditorActions.changeDictionary(fieldType, false, object, ""));
                    }
                }
                break;
            case TTN_CARRIER:
                if (state instanceof IDemand) {
                    Counterparty counterparty = ((IDemand) state).getCarrier();
                    if (counterparty != null && !counterparty.equals(object) ||
                            counterparty == null && object != null) {
                        mActions.add(DocumentEditorActions.changeDictionary(fieldType, false, object, ""));
                    }
                }
                break;
            // Adds one picked assortment. It first collects the ids whose stock the state lacks: a
            // bundle's components for a bundle, or the assortment itself otherwise. Only missing
            // ids are requested. Any exception in the synchronous part is printed and swallowed.
            case GOODS:
                try {
                    Assortment assortment = (Assortment) object;
                    mView.showParentProgressBar(true);
                    Store store = state.getStore();
                    List<Id> idsForCheck = new ArrayList<>();
                    if (assortment.getId().getType() == EntityType.BUNDLE) {
                        for (BundleComponent bundleComponent : ((Bundle) assortment).getComponents()) {//проверяем наличие остатков по компонентам комплекта
                            if (!state.isStockPresent(bundleComponent.getAssortmentId()))
                                idsForCheck.add(bundleComponent.getAssortmentId());
                        }
                    } else if (!state.isStockPresent(assortment.getId())) {
                        idsForCheck.add(assortment.getId());
                    }
                    if (!idsForCheck.isEmpty()) {
                        Date date = null;
                        if ((mDocument.getId().getType() == EntityType.DEMAND || mDocument.getId().getType() == EntityType.SUPPLY)
                                && !mIsNewDocument) {
                            date = state.getMoment();
                        }
                        mSubscription.add(mDocInteractor
                                .getStockByProductId(0, 100, store == null ? null : store.getId(), idsForCheck, date)
                                .onErrorReturnItem(Collections.emptyList())
                                .subscribe(stocks -> {
                                    mView.showParentProgressBar(false);
                                    List<Stock> positionStockList = new ArrayList<>(state.getStocks());
                                    GenericPosition position;
                                    // Purchase orders pass their in-transit flag. Customer orders,
                                    // demands and outgoing invoices pass the counterparty's price
                                    // type, which needs a counterparty to be set. The other types
                                    // pass false and no price type.
                                    if (state.getId().getType() == EntityType.PURCHASE_ORDER) {
                                        position = new PositionFromAssortmentMapper(state.getId().getType(), state.isReserved(), state.isInTransit(), state.getCurrency())
                                                .apply(assortment, defaultQuantity);
                                    } else if (state.getId().getType() == EntityType.CUSTOMER_ORDER
                                            || state.getId().getType() == EntityType.DEMAND
                                            || state.getId().getType() == EntityType.INVOICE_OUT) {
                                        position = new PositionFromAssortmentMapper(state.getId().getType(), state.isReserved(), false, state.getCurrency(), (((ICounterparty) mStateStore.getState().getCounterparty()).getPriceType()))
                                                .apply(assortment, defaultQuantity);
                                    } else {
                                        position = new PositionFromAssortmentMapper(state.getId().getType(), state.isReserved(), false, state.getCurrency())
                                                .apply(assortment, defaultQuantity);
                                    }
                                    List<GenericPosition> listForReserve = new ArrayList<>();
                                    listForReserve.add(position);
                                    // For customer and purchase orders the reserve is applied to
                                    // the fetched stocks for this one new position only. Other
                                    // types append the fetched stocks unchanged.
                                    if (state.getId().getType() == EntityType.CUSTOMER_ORDER || state.getId().getType() == EntityType.PURCHASE_ORDER)
                                        positionStockList.addAll(PositionStockPresenter.
                                                Companion.stockWithAppliedReserve2(stocks, listForReserve, state.getId().getType()));
                                    else positionStockList.addAll(stocks);
                                    ((DocumentEditorProtocol.DocumentEditor) mView).openPositionEditor(
                                            position,
                                            assortment,
                                            positionStockList,
                                            state
                                    );
                                }, throwable -> {
                                    mView.showParentProgressBar(false);
                                    handleError(throwable);
                                }));
                    } else {
                        // When every needed stock is already in the state, no request is made and
                        // the editor opens with the state's own stocks.
                        mView.showParentProgressBar(false);
                        GenericPosition position;
                        if (state.getId().getType() == EntityType.PURCHASE_ORDER) {
                            position = new PositionFromAssortmentMapper(state.getId().getType(), state.isReserved(), state.isInTransit(), state.getCurrency())
                                    .apply(assortment, defaultQuantity);
                        } else if (state.getId().getType() == EntityType.CUSTOMER_ORDER
                                || state.getId().getType() == EntityType.DEMAND
                                || state.getId().getType() == EntityType.INVOICE_OUT) {
                            position = new PositionFromAssortmentMapper(state.getId().getType(), state.isReserved(), false, state.getCurrency(), (((ICounterparty) mStateStore.getState().getCounterparty()).getPriceType()))
                                    .apply(assortment, defaultQuantity);
                        } else {
                            position = new PositionFromAssortmentMapper(state.getId().getType(), state.isReserved(), false, state.getCurrency())
                                    .apply(assortment, defaultQuantity);
                        }

                        ((DocumentEditorProtocol.DocumentEditor) mView).openPositionEditor(
                                position,
                                assortment,
                                state.getStocks(),
                                state
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TTN_GOODPACK_QUANTITY:
                if (state instanceof IDemand) {
                    // The text is cast to String, and an empty string becomes null, which clears a
                    // stored value. The text is compared as a Long. For example, "12" against a
                    // stored 12 adds nothing, while "" against 12 sends null. Non-numeric text
                    // makes Long.valueOf throw NumberFormatException.
                    String goodpackQuantity = TextUtils.isEmpty(((String) object)) ? null : object.toString();
                    if (!TextUtils.isEmpty(goodpackQuantity) && !Long.valueOf(goodpackQuantity).equals(((IDemand) state).getGoodPackQuantity()) ||
                            TextUtils.isEmpty(goodpackQuantity) && ((IDemand) state).getGoodPackQuantity() != null) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, goodpackQuantity, ""));
                    }
                }
                break;
            case TTN_SHIPPING_INSTRUCTIONS:
                if (state instanceof IDemand) {
                    // This case and the text cases below share one test. An emptied field that
                    // arrives as "" still counts as a change from a stored null, because only a
                    // null object is treated as no value.
                    String shippingInstruction = ((IDemand) state).getShippingInstructions();
                    if (shippingInstruction != null && !shippingInstruction.equals((String) object) ||
                            shippingInstruction == null && object != null) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, (String) object, ""));
                    }
                }
                break;
            case INPUT_NUMBER:// число
                if (state instanceof IIncoming) {
                    String incomeNumber = ((IIncoming) state).getIncomeNumber();
                    if (incomeNumber != null && !incomeNumber.equals((String) object) ||
                            incomeNumber == null && object != null) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, (String) object, ""));
                    }
                }
                break;
            case TTN_TRANSPORT: // транспорт
                if (state instanceof IDemand) {
                    String transportFacility = ((IDemand) state).getTransportFacility();
                    if (transportFacility != null && !transportFacility.equals((String) object) ||
                            transportFacility == null && object != null) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, (String) object, ""));
                    }
                }
                break;
            case GOSCONTRACT_ID: // ид госконтракта
                if (state instanceof IDemand) {
                    String stateContractId = ((IDemand) state).getStateContractId();
                    if (stateContractId != null && !stateContractId.equals((String) object) ||
                            stateContractId == null && object != null) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, (String) object, ""));
                    }
                }
                break;
            case TTN_TRANSPORT_NUMBER:
                if (state instanceof IDemand) {
                    String transportFacilityNumber = ((IDemand) state).getTransportFacilityNumber();
                    if (transportFacilityNumber != null && !transportFacilityNumber.equals((String) object) ||
                            transportFacilityNumber == null && object != null) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, (String) object, ""));
                    }
                }
                break;
            case TTN_PARCEL_NAME:
                if (state instanceof IDemand) {
                    String cargoName = ((IDemand) state).getCargoName();
                    if (cargoName != null && !cargoName.equals((String) object) ||
                            cargoName == null && object != null) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, (String) object, ""));
                    }
                }
                break;
            case OVERHEAD_TYPE: { // тип накладных расходов
                if (state instanceof IStocking) {
                    // The object is an Integer mapped to an overhead type, and the action carries
                    // that type's server value. An action is added when there is no overhead yet
                    // or the type differs.
                    Overhead currentOverhead = ((IStocking) state).getOverhead();
                    Overhead.OverheadType newOverheadType = Overhead.OverheadType.Companion.getOverhead((Integer) object);
                    if ((currentOverhead != null && !currentOverhead.getType().equals(newOverheadType))) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, newOverheadType.getServerValue(), ""));
                    } else if (currentOverhead == null)
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, newOverheadType.getServerValue(), ""));
                }
            }
            break;
            case OVERHEAD_VALUE:// сумма накладных расходов

                if (state instanceof IStocking) {
                    Overhead currentOverhead = ((IStocking) state).getOverhead();
                    // An empty input, or a lone "," or ".", is treated as 0, and a decimal comma
                    // becomes a point, so the BigDecimal parse below has a number. BigDecimal.equals
                    // is scale-sensitive: "5" against a stored 5.00 counts as a change.
                    String newOverheadValue = !TextUtils.isEmpty(((String) object)) && !object.equals(",") && !object.equals(".") ? object.toString().replace(",", ".") : String.valueOf(0);
                    // When no overhead exists yet, any value is sent, including the 0 produced
                    // from empty input.
                    if ((currentOverhead != null && !currentOverhead.getSum().equals(new BigDecimal(newOverheadValue)))) {
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, newOverheadValue, ""));
                    } else if (currentOverhead == null)
                        mActions.add(DocumentEditorActions.changeText(fieldType, false, newOverheadValue, ""));
                }
                break;
        }
        // One dispatch covers every action added synchronously by the parent and by this switch.
        doDispatch(previousActionSize);
    }

    private void showPricesRecalculationDialog() {
        // The dialog appears only when the view is a DocumentEditorFragment; otherwise the call
        // does nothing.
        if (mView instanceof DocumentEditorFragment)
            ((DocumentEditorFragment) mView).showPricesRecalculationDialog();
    }

    @Override
    public void onAssortmentsScanFinished() {
        // Scanned items come from the scanner interactor. An empty result changes nothing, and
        // scanned items are added without opening the position editor.
        List<AddedAssortment<Assortment>> resultList = this.mAssortScanInteractor.provideScannedAssortments();
        if (!resultList.isEmpty()) {
            addAssortments(resultList, FieldType.GOODS, false);
        }
    }

    @Override
    public void onAssortmentAdded(Assortment assortment, FieldType fieldType) {
        // Wraps a single assortment at quantity 1 with an empty list and asks for the position
        // editor to open for it.
        addAssortments(Collections.singletonList(new AddedAssortment<>(assortment, defaultQuantity, new ArrayList<>())), fieldType, true);
    }

    /**
     * Only the GOODS field is handled; any other field just runs the final dispatch. counterInt
     * starts at the current action count and marks how much has been dispatched: each single
     * appended action is dispatched past that mark, and then the mark advances.
     */
    private void addAssortments(List<AddedAssortment<Assortment>> assortmentList, FieldType fieldType, boolean openPositionEditorImmediately) {
        if (mStateStore == null)
            return;
        ITradeDocument state = (ITradeDocument) mStateStore.getState();
        Store store = state.getStore();
        final CounterInt counterInt = new CounterInt(mActions.size());

        if (fieldType == FieldType.GOODS) {
            try {
                mView.showParentProgressBar(true);
                // Positions whose assortment is already in the document are reported through this
                // callback. Each becomes a changePosition action dispatched at once, and only the
                // returned positions go on to be added below.
                List<GenericPosition> positions = DocUtils.getPositionsForAdding(state, assortmentList, position -> {
                    int positionIndex = DocUtils.getPositionIndex(state, position);
                    if (positionIndex >= 0) {
                        mActions.add(DocumentEditorActions.changePosition(position, positionIndex));
                        doDispatch(counterInt.value());
                        counterInt.incrementCounter();
                    }
                    return null;
                });
                int i = 0;// мониторим какой из всех обновляемых позиций
                for (GenericPosition position : positions) {
                    i++;
                    Date date = null;
                    // Stock is requested at the document moment only for an existing demand or
                    // supply, the same rule as in the GOODS pick.
                    if (!mIsNewDocument &&
                            (mDocument.getId().getType() == EntityType.DEMAND || mDocument.getId().getType() == EntityType.SUPPLY)) {
                        date = state.getMoment();
                    }
                    Assortment assortment = position.getAssortment();
                    List<Id> idsForCheck = new ArrayList<>();
                    if (assortment.getId().getType() == EntityType.BUNDLE) {
                        for (BundleComponent bundleComponent : ((Bundle) assortment).getComponents()) {//проверяем наличие остатков по компонентам комплекта
                            if (!state.isStockPresent(bundleComponent.getAssortmentId()))
                                idsForCheck.add(bundleComponent.getAssortmentId());
                        }
                    } else if (!state.isStockPresent(assortment.getId())) {
                        idsForCheck.add(assortment.getId());
                    }
                    if (!idsForCheck.isEmpty()) {
                        // positionNumber is 1-based, so comparing it with positions.size() finds
                        // the last position. For example, with three positions and the flag set,
                        // the first two are added and the third opens the editor once its stock
                        // arrives.
                        final int positionNumber = i;
                        mSubscription.add(
                                mDocInteractor.getStockByProductId(0, 100,
                                        store == null ? null : store.getId(), idsForCheck, date)
                                        .onErrorReturnItem(Collections.emptyList())
                                        .subscribe(stocks -> {
                                            mView.showParentProgressBar(false);
                                            List<Stock> positionStockList = new ArrayList<>(state.getStocks());
                                            List<GenericPosition> listForReserve = new ArrayList<>();
                                            listForReserve.add(position);
                                            if (state.getId().getType() == EntityType.CUSTOMER_ORDER || state.getId().getType() == EntityType.PURCHASE_ORDER)
                                                positionStockList.addAll(PositionStockPresenter.
                                                        Companion.stockWithAppliedReserve2(stocks, listForReserve, state.getId().getType()));
                                            else positionStockList.addAll(stocks);
                                            // For a sales return based on a demand, price and
                                            // discount are copied from the matching demand
                                            // position before the position is added or edited.
                                            if (mDocument.getId().getType() == EntityType.SALES_RETURN && ((ISalesReturn) mDocument).isDocumentBasedOn()) {
                                                setInitialPositionPriceAndType(position);
                                            }
                                            if (!(openPositionEditorImmediately && positionNumber == positions.size())) {
                                                mActions.add(DocumentEditorActions.addPosition(position, positionStockList, false));
                                                doDispatch(counterInt.value());
                                                counterInt.incrementCounter();
                                            } else {
                                                ((DocumentEditorProtocol.DocumentEditor) mView)
                                                        .openPositionEditor(position, assortment, positionStockList, state);
                                            }
                                        }, throwable -> {
                                            mView.showParentProgressBar(false);
                                            handleError(throwable);
                                        }));
                    } else {
                        // On this path, where no stock is requested, the flag opens the editor for
                        // each position rather than only the last. onAssortmentAdded passes a
                        // single position, so both paths behave the same there.
                        if (openPositionEditorImmediately) {
                            if (mDocument.getId().getType() == EntityType.SALES_RETURN && ((ISalesReturn) mDocument).isDocumentBasedOn()) {
                                setInitialPositionPriceAndType(position);
                            }
                            ((DocumentEditorProtocol.DocumentEditor) mView)
                                    .openPositionEditor(position, assortment, state.getStocks(), state);
                        } else {
                            mActions.add(DocumentEditorActions.addPosition(position, state.getStocks(), false));
                            doDispatch(counterInt.value());
                            counterInt.incrementCounter();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mView.showParentProgressBar(false);
            }
        }
        // Sends anything appended past counterInt that was not yet dispatched. When every add was
        // dispatched at once, this sends nothing.
        doDispatch(counterInt.value());
    }

    /**
     * Reads the demand held in the baseline, which subscribe loads for demand-based returns. The
     * first demand position with an equal assortment supplies price and discount, and only those
     * two are copied. Without a demand or a match, the position is left as it is.
     */
    private void setInitialPositionPriceAndType(GenericPosition position) {
        if (((ISalesReturn) mInitialDocument).getDemand() != null) {
            for (GenericPosition demandPosition : ((IPositionable) ((ISalesReturn) mInitialDocument).getDemand()).getPositions()) {
                if (DocUtils.isAssortmentsEqual(demandPosition.getAssortment(), position.getAssortment())) {
                    position.setPrice(demandPosition.getPrice());
                    position.setDiscount(demandPosition.getDiscount());
                    break;
                }
            }
        }
    }

    /**
     * Applies the counterparty's price type to every position. Each position is copied, and if its
     * assortment lists sale prices, the copy takes the value of the price whose type name equals
     * the counterparty's price type. With several matches, the last non-null one wins; positions
     * without a match keep their price. All positions are replaced in one changeAllPositions
     * action.
     */
    @Override
    public void recalculateCounterpartyPrices() {
        Counterparty counterparty = null;
        if (mStateStore != null) {
            if (mStateStore.getState() != null)
                counterparty = (Counterparty) mStateStore.getState().getCounterparty();
        }
        if (counterparty != null)
            if (!TextUtils.isEmpty(counterparty.getPriceType()))
                if (mStateStore != null) {
                    List<GenericPosition> positions = new ArrayList<>();
                    for (GenericPosition position : ((ITradeDocument) mStateStore.getState()).getPositions()) {
                        GenericPosition tempPosition = new GenericPosition(position, position.getAssortment());
                        if (position.getAssortment().getNewSalePrices() != null) {
                            for (NewPrice price : position.getAssortment().getNewSalePrices()) {
                                if (price.getPriceType().getName().equals(counterparty.getPriceType()))
                                    if (price.getValue() != null) {
                                        tempPosition.setPrice(price.getValue());
                                    }
                            }
                        }
                        positions.add(tempPosition);
                    }
                    int previousActionSize = mActions.size();
                    mActions.add(DocumentEditorActions.changeAllPositions(positions));
                    doDispatch(previousActionSize);
                }
    }

    /**
     * Adjusts fetched stocks after a store change, comparing against the store in the baseline
     * rather than the current state. storeHasNotChanged holds only when the new store is set and
     * equals the original. storeHasChanged holds when exactly one store is null or both are set
     * and differ. When both are null, neither flag holds.
     */
    private List<Stock> recalculateStock(List<Stock> positionStockList, ITradeDocument state, Store newStore) {
        List<Stock> myPositionStockList = positionStockList;
        Store oldStore = ((ITradeDocument) mInitialDocument).getStore();
        boolean storeHasNotChanged = newStore != null && newStore.equals(oldStore);
        boolean storeHasChanged = newStore != null && oldStore != null && !newStore.equals(oldStore) ||
                newStore == null && oldStore != null || newStore != null && oldStore == null;
        switch (state.getId().getType()) {
            case CUSTOMER_ORDER:
                // For example, moving from the original store S1 to S2 applies the reserve of all
                // current positions. Returning to S1, or leaving both stores null, takes the else
                // branch.
                if (!storeHasNotChanged && (newStore != null || oldStore != null)) {
                    if (storeHasChanged)
                        myPositionStockList = PositionStockPresenter.Companion.stockWithAppliedReserve2(myPositionStockList,
                                state.getPositions(), state.getId().getType());
                } else {
                    List<GenericPosition> newPositions = new ArrayList<>();
                    for (GenericPosition position : state.getPositions()) {
                        for (GenericPosition oldPosition : ((ITradeDocument) mInitialDocument).getPositions()) {
                            if (position.getId().equals(oldPosition.getId())) {

                            }
                        }
                    }
                    myPositionStockList = PositionStockPresenter.Companion.stockWithAppliedReserve2(myPositionStockList, newPositions, state.getId().getType());
                }
                break;
            case PURCHASE_ORDER:
                if (!storeHasNotChanged && (newStore != null || oldStore != null)) {
                    if (storeHasChanged)
                        myPositionStockList = PositionStockPresenter.Companion.stockWithAppliedReserve2(myPositionStockList,
                                state.getPositions(), state.getId().getType());
                } else {
                    // Back on the original store, the reserve is applied only for positions whose
                    // id is absent from the baseline, so positions that were already reserved
                    // there are not counted again.
                    List<GenericPosition> newPositions = new ArrayList<>();
                    for (GenericPosition position : state.getPositions()) {
                        boolean isOldPosition = false;
                        for (GenericPosition oldPosition : ((ITradeDocument) mInitialDocument).getPositions()) {
                            if (position.getId().equals(oldPosition.getId())) {
                                isOldPosition = true;
                            }
                        }
                        if (!isOldPosition) {
                            newPositions.add(position);
                        }
                    }
                    myPositionStockList = PositionStockPresenter.Companion.stockWithAppliedReserve2(myPositionStockList, newPositions, state.getId().getType());
                }
                break;
            default:
                // Types other than the two order types always recompute stocks from all current
                // positions, whatever the store.
                myPositionStockList = PositionStockPresenter.Companion.stockWithAppliedStocks(myPositionStockList,
                        state.getPositions(), state.getId().getType());
        }
        return myPositionStockList;
    }

    @Override
    public void onSwitchSelected(Boolean isChecked, FieldType fieldType) {
        // As in onDictionarySelected, the size is taken before the parent call, so the parent's
        // actions are dispatched too.
        int previousActionSize = mActions.size();
        super.onSwitchSelected(isChecked, fieldType);
        if (mStateStore == null)
            return;
        ITradeDocument state = (ITradeDocument) mStateStore.getState();

        switch (fieldType) {
            case GOODS_RESERV: {
                // Reserve and in-transit actions are added only when the switch differs from the
                // state, so repeated identical events record nothing.
                if (state.isReserved() != isChecked)
                    mActions.add(DocumentEditorActions.changeBoolean(fieldType, false, isChecked, ""));
            }
            break;
            case GOODS_IN_TRANSIT: {
                if (state.isInTransit() != isChecked)
                    mActions.add(DocumentEditorActions.changeBoolean(fieldType, false, isChecked, ""));
            }
        }
        doDispatch(previousActionSize);
    }

    @Override
    public void onPositionPressed(int position) {
        // position is an index into the state's positions, and an out-of-range index throws. The
        // view must be a DocumentEditorFragment.
        if (mStateStore == null)
            return;
        ITradeDocument state = (ITradeDocument) mStateStore.getState();
        ((DocumentEditorFragment) mView).openPositionEditor(
                state.getPositions().get(position),
                state.getPositions().get(position).getAssortment(),
                state.getStocks(),
                state
        );
    }

    @Override
    public void onCloseOrBackPressed() {
        // Any recorded action triggers the confirmation dialog, even one whose value was later set
        // back to the original.
        if (mActions.size() > 0) {
            mView.showCloseDialog();
        } else {
            mView.closeScreen();
        }
    }

    @Override
    public void onSavePressed() {

        // A demand or sales return with serial-tracked positions cannot be saved here. A dialog
        // explains why, with text chosen by whether the document is new.
        if (((ITradeDocument) mDocument).withSerialTrackable() &&
                (mDocument.getId().getType() == EntityType.DEMAND || mDocument.getId().getType() == EntityType.SALES_RETURN)) {
            mView.showErrorDialog("",
                    mContext.getString(mIsNewDocument ?
                            R.string.doc_create_basede_docs_dialog_serials :
                            R.string.doc_dialog_serials));
            return;
        }

        // Failed required-field checks show the list and rebuild the screen with the mapper's
        // first flag true, unlike showScreen and onStateChanged. When the checks pass,
        // saveDocument runs.
        StringBuilder errors = isRequiredFieldOk(mIsNewDocument);
        if (errors.length() > 0) {
            mView.showErrorDialog("Не заполнены обязательные поля:", errors.toString());
            try {
                if (mStateStore == null)
                    return;
                mView.showScreen(new TradeDocumentEditorModelMapper<>(true, mIsNewDocument, mContext).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else saveDocument();
    }

    private void saveDocument() {
        if (mStateStore == null)
            return;
        mView.showParentProgressBar(true);
        // Earlier subscriptions are cleared before the save, so pending stock or load requests no
        // longer deliver results to this screen.
        mSubscription.clear();
        mSubscription.add(mDocInteractor.saveDocument(mStateStore.getState(), (IDocument) mInitialDocument, mIsNewDocument)
                .subscribe((document) -> {
                    // On success, the analytics event is labelled Create or Update and counts the
                    // positions of mDocument. The screen then closes with RESULT_UPDATED.
                    Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(),
                            mIsNewDocument ? "Create" : "Update", ((ITradeDocument) mDocument).getPositions().size());
                    mView.showParentProgressBar(false);
                    mView.closeScreen(DocumentBaseActivity.RESULT_UPDATED);
                }, throwable -> {
                    mView.showParentProgressBar(false);
                    handleError(throwable);
                }));
    }


    @Override
    public void onStateChanged() {
        // Called by the store after each dispatch. It reacts to the last recorded action, which
        // may not be the one just dispatched. For example, when doDispatch sends indices 3 and 4,
        // both callbacks see action 4.
        DocAction.ActionsType lastActionType = null;
        Log.d("DocEditor", "action size is = " + mActions.size());
        if (mStateStore == null)
            return;
        ITradeDocument state = (ITradeDocument) mStateStore.getState();
        try {
            if (mActions.size() > 0)
                lastActionType = mActions.get(mActions.size() - 1).type;
            // The screen model is rebuilt unless the last action is a text-field, attribute text
            // or attribute switch edit.
            if (lastActionType != DocAction.ActionsType.CHANGE_ET_FIELD &&
                    lastActionType != DocAction.ActionsType.CHANGE_ATTR_ET_FIELD &&
                    lastActionType != DocAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD)
                mView.showScreen(new TradeDocumentEditorModelMapper<>(false, mIsNewDocument, mContext).apply(state));

             // An add-and-continue action reopens the goods picker through onDictionaryPressed,
             // with the same 100-position limit.
             if (lastActionType == DocAction.ActionsType.ADD_GOOD_AND_ANOTHER) {
                 onDictionaryPressed(FieldType.GOODS);
             }
            // Replacing all positions reloads the tracking-code list from the new positions
            // instead of merging.
            if (lastActionType == DocAction.ActionsType.UPDATE_ALL_GOODS) {
                resetTrackingCodesInteractor(state);
            }
            // The VAT dialog and the contract reset are one-shot. Each flag is cleared right after
            // use, so the next state change does not repeat it.
            if (mChangeVatState != ChangeVatState.KEEP) {
                ((DocumentEditorFragment) mView).showChangeVatDialog(mChangeVatState);
                mChangeVatState = ChangeVatState.KEEP;
            }

            if (mResetContract) {
                onDictionaryCleared(FieldType.COUNTERPARTY_COUNTRACT);
                mResetContract = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors error) {
        // Connection, timeout and not-found errors show a generic message. Permission and
        // condition errors prefer the first server error text. Every other type shows that text
        // too, or falls back to onUnknownError when the error list is empty or missing.
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, "");
                break;
            case PERMISSION:
            case CONDITION:
                mView.showSnackbar((error != null && error.getErrorList() != null && !error.getErrorList().isEmpty()) ?
                                ((com.evdano.moysklad.mobile.data.api.dto.error.Error) error.getErrorList().get(0)).getError() :
                                ErrorHandlerUtils.toString(errorType, mContext),
                        false, null);
                break;
            default:
                if (error != null && error.getErrorList() != null && !error.getErrorList().isEmpty()) {
                    mView.showSnackbar(((com.evdano.moysklad.mobile.data.api.dto.error.Error) error.getErrorList().get(0)).getError(), false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
        }

    }

    @Override
    protected StringBuilder checkRequiredFields(StringBuilder errors, IDocument state) {
        // Each missing field appends its label and a newline to errors. A state that is not an
        // ITradeDocument returns errors unchanged.
        if (!(state instanceof ITradeDocument)) {
            return errors;
        }

        if (state.getCounterparty() == null) {
            errors.append(mContext.getString(R.string.doc_edit_counterparty_name));
            errors.append("\n");
        }
        // An account is required only when the organization has more than one account. For
        // example, two accounts and none selected adds the hint line, while a single account adds
        // nothing. The counterparty check below follows the same rule.
        if (state.getOrganization() != null && state.getOrganization().getAccounts() != null &&
                state.getOrganization().getAccounts().size() > 1 && ((ITradeDocument) state).getOrganizationAccount() == null) {
            errors.append(mContext.getString(R.string.doc_view_customer_account_hint));
            errors.append("\n");
        }
        if (state.getCounterparty() != null && state.getCounterparty().getAccounts() != null &&
                state.getCounterparty().getAccounts().size() > 1 && ((ITradeDocument) state).getCounterpartyAccount() == null) {
            errors.append(mContext.getString(R.string.doc_view_customer_account_hint));
            errors.append("\n");
        }

        Id id = state.getId();
        // A store is required only for demands, supplies and sales returns.
        if (id != null && (id.getType() == EntityType.DEMAND || id.getType() == EntityType.SUPPLY || id
                .getType() == EntityType.SALES_RETURN)) {
            if (((ITradeDocument) state).getStore() == null) {
                errors.append(mContext.getString(R.string.doc_store));
                errors.append("\n");
            }
        }

        return errors;
    }


    @Override
    public void onUnknownError(Throwable throwable) {
        // Shows a snackbar with a retry button and the error UI. The throwable itself is not
        // inspected.
        mView.showSnackbar(mContext.getString(R.string.error_data_downloading),
                true, mContext.getString(R.string.error_retry_btn));
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));

    }
}
