/*
 * Drives the editor screen for store documents, which are documents with a source store and, for
 * moves, a target store. subscribe loads either a template or the full document and fetches stock
 * rows for its products. onDocumentLoad then deep-copies the result into a working copy and an
 * unchanged baseline, and builds a redux state store over the working copy with
 * StoreDocEditorReducer. User handlers append DocAction objects to mActions and call doDispatch,
 * which sends only the newly appended ones to the store. The store calls onStateChanged, which
 * re-renders. onCreate must run before subscribe. Handlers that need the state store return early
 * until the document has loaded. Saving passes the current state and the baseline to the documents
 * interactor.
 */
package com.evdano.moysklad.mobile.view.document.edit.store;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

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
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.mappers.entity.PositionFromAssortmentMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.documents.Overhead;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IStocking;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorActions;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol;
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol.StoreDocumentEditor;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.common.DocumentEditorCommonPresenter;
import com.evdano.moysklad.mobile.view.document.edit.mappers.StoreDocumentEditorModelMapper;
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import redux.api.Store.Subscriber;

/**
 * Acts both as the screen presenter and as the subscriber of its own state store, so every
 * dispatched action comes back through onStateChanged.
 */
public class StoreDocumentEditorPresenter extends DocumentEditorCommonPresenter
        implements DocumentEditorProtocol.StoreDocumentEditorPresenter, Subscriber {

    /**
     * Starts as the id the screen was opened with, which is used to pick the document type to
     * load, and is replaced by the loaded document's id in onDocumentLoad.
     */
    private Id mDocumentId;
    /**
     * Passed to the interactor as the previous document id when a template is requested for a new
     * document.
     */
    private final Id initialDocumentId;

    /**
     * Decides whether a template or a full document is loaded, whether stock requests carry the
     * document moment or null, whether a default currency is applied, and whether saving creates
     * or updates.
     */
    private final boolean mIsNewDocument;

    /**
     * Quantity given to positions built from a single picked or added assortment.
     */
    private final BigDecimal defaultQuantity = BigDecimal.ONE;

    private boolean mAddAssortmentList = false;

    private final IDocumentsInteractor mDocInteractor;
    private final IDictionaryInteractor mDictInteractor;
    private final IAssortmentScannerInteractor mAssortScanInteractor;

    /**
     * mDocument is the working copy handed to the state store and also read for the first render,
     * the 100-position limit and analytics. mInitialDocument is the untouched baseline used for
     * saving, store-change actions and the states lookup.
     */
    private IDocBase mDocument;
    private IDocBase mInitialDocument;

    private final Handler handler = new Handler();

    /**
     * Builds the state store once the document has loaded. The store stays null before that, which
     * is why most handlers check mStateStore first.
     */
    private final com.glung.redux.Store.Creator mStoreCreator = new com.glung.redux.Store.Creator();

    /**
     * Only keeps references here. The interactors are created in onCreate, and no data is
     * requested until subscribe.
     */
    public StoreDocumentEditorPresenter(Id docId, Id initialId, boolean isNewDocument, Context context, IDocumentsInteractor docInteractor, IAssortmentScannerInteractor assortInteractor, IDictionaryInteractor dictInteractor) {
        mIsNewDocument = isNewDocument;
        mDocumentId = docId;
        initialDocumentId = initialId;
        mContext = context;
        this.mDocInteractor = docInteractor;
        this.mDictInteractor = dictInteractor;
        this.mAssortScanInteractor = assortInteractor;
    }

    /**
     * If nobody is logged in, the login screen is opened, but the interactors are still created
     * and the method continues.
     */
    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        this.mView = (StoreDocumentEditor) view;
        if (!CurrentUser.INSTANCE.isLogged()) {
            mView.openLoginScreen();
        }

        mDocInteractor.create();
        mDictInteractor.create();
        mAssortScanInteractor.create();
    }

    /**
     * Runs the full load pipeline. The document is fetched first, then its stocks. onDocumentLoad
     * then builds the state store. Finally the states of the document type are requested, and
     * their result only decides whether the warning item is shown.
     */
    @Override
    public void subscribe() {
        super.subscribe();

        mSubscription.add(
                getDocumentOrTemplate(mIsNewDocument, initialDocumentId)
                        .flatMap(this::fetchStocksForDocument)
                        .map(this::onDocumentLoad)
                        .flatMap(document -> getStates())
                        .doOnSubscribe(disposable -> {
                            // Progress is shown and the main UI hidden as soon as the chain
                            // subscribes. Both success and failure hide the progress again through
                            // showScreen.
                            mView.showParentProgressBar(true);
                            mView.showMainUi(false);
                        })
                        .subscribe(
                                states -> {
                                    mView.showMainUi(true);
                                    // The warning item is shown only when at least one state was
                                    // returned.
                                    showScreen(!states.isEmpty());
                                },
                                (e) -> {
                                    showScreen(false);
                                    mView.showParentProgressBar(false);
                                    handleError(e);
                                })
        );
    }

    /**
     * Fetches stocks for every product in the document and attaches them before the document goes
     * any further. New documents pass a null moment. Existing ones pass their own moment.
     */
    private Observable<IDocument> fetchStocksForDocument(IDocument document) {
        Date moment = !mIsNewDocument ? document.getMoment() : null;

        // Observable.zip waits for both requests. Non-move documents use an already completed
        // empty list as the second source, so only one request is made for them.
        IStoreDocument storeDocument = (IStoreDocument) document;
        return Observable.zip(
                fetchStocks(storeDocument.getStore(), storeDocument.generateProductList(), moment),

                (document instanceof IMove) ?
                        fetchStocks(((IMove) document).getTargetStore(), storeDocument.generateProductList(), moment) :
                        Observable.just(new ArrayList<Stock>()),

                (sourceStocks, targetStocks) -> {

                    ((IStoreDocument) document).setStocks(sourceStocks);

                    // Only moves carry a second stock list. For other types the empty target list
                    // is dropped.
                    if (document instanceof IMove) {
                        ((IMove) document).setTargetStocks(targetStocks);
                    }

                    return document;
                });
    }

    /**
     * Looks up states by the baseline document's type, so it must run after onDocumentLoad has set
     * mInitialDocument.
     */
    private Observable<List<State>> getStates() {
        return mDictInteractor.getStates(mInitialDocument.getId().getType(), 0, 1, null);
    }

    /**
     * A new document asks for a template built from the given previous id. An existing one is
     * fetched in full by the stored id's msId.
     */
    private Observable<IDocument> getDocumentOrTemplate(Boolean isCreating, Id prevDocumentId) {
        if (isCreating) {
            return mDocInteractor.getDocumentTemplate(mDocumentId.getType(), prevDocumentId);
        } else {
            return mDocInteractor.getDocumentFull(mDocumentId.getType(), mDocumentId.getMsId().toString());
        }
    }

    /**
     * Keeps two independent deep copies so that edits to the working copy never reach the baseline
     * that saving compares against. It returns the original object, which the next step of
     * subscribe ignores.
     */
    private IDocument onDocumentLoad(IDocument document) {
        mDocumentId = document.getId();

        this.mDocument = CopyCenter.deepCopy(document);
        mInitialDocument = CopyCenter.deepCopy(document);

        // Stock is recalculated against the existing positions only when there are positions and
        // the document is applicable. Moves adjust source and target lists together through
        // moveStockWithAppliedStocks.
        if (!((IStoreDocument) mDocument).getPositions().isEmpty() && ((IStoreDocument) mDocument).isApplicable()) {

            if (mDocument instanceof IMove) {
                Pair<List<Stock>, List<Stock>> res = PositionStockPresenter.Companion.moveStockWithAppliedStocks(
                        ((IMove) mDocument).getStocks(),
                        ((IMove) mDocument).getTargetStocks(),
                        ((IStoreDocument) mDocument).getPositions());

                ((IMove) mDocument).setStocks(res.first);
                ((IMove) mDocument).setTargetStocks(res.second);
            } else {
                ((IStoreDocument) mDocument).setStocks(PositionStockPresenter.Companion.stockWithAppliedStocks(
                        ((IStoreDocument) mDocument).getStocks(),
                        ((IStoreDocument) mDocument).getPositions(),
                        mDocument.getId().getType()));
            }
        }

        // The state store is seeded with mDocument after the stock adjustment, so the adjusted
        // stocks are part of the initial state.
        this.mStateStore = this.mStoreCreator.create(
                new StoreDocEditorReducer(),
                (IDocument) this.mDocument
        );

        // Must follow the store creation, because the currency goes through onDictionarySelected,
        // which returns early without a store. It also runs before subscribe(this), so that one
        // dispatch does not call back into onStateChanged.
        setDefaultCurrency();

        if (this.mStateStore != null) {
            this.mStateStore.subscribe(this);
        }

        return document;
    }

    /**
     * Besides the base cleanup, the scanner interactor is destroyed. onCreate creates it again.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        this.mAssortScanInteractor.destroy();
    }

    /**
     * Renders from mDocument rather than from the state store. It is used for the first display
     * after loading or after a load error. The draft field is enabled only when the user holds
     * APPROVE permission on the document. Mapping failures are printed and the screen is left as
     * it is.
     */
    private void showScreen(boolean showWarningItem) {
        mView.showParentProgressBar(false);
        try {
            mView.showScreen(
                    new StoreDocumentEditorModelMapper<>(false, mIsNewDocument, mContext).apply((IDocument) mDocument));

            mView.enableDraftField(PermissionUtils.checkEntityPermission((IDocument) mDocument, EntityPermissionTypes.APPROVE));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    /**
     * The action count is taken before the base class records its actions, so doDispatch sends
     * exactly those actions.
     */
    @Override
    public void onSwitchSelected(Boolean isChecked, FieldType type) {
        int curSize = mActions.size();
        super.onSwitchSelected(isChecked, type);
        doDispatch(curSize);
    }

    /**
     * Locates the edited position in the current state by index. When the assortment itself was
     * changed, every position with the same assortment msId as the new one is rebuilt around the
     * new assortment in a single changeAllPositions action. Otherwise one changePosition action is
     * dispatched for that index.
     */
    @Override
    public void onPositionChanged(GenericPosition position, List<Stock> stocks, List<Stock> newStocks) {
        if (this.mStateStore == null) {
            return;
        }

        int index = DocUtils.getPositionIndex(this.mStateStore.getState(), position);

        // A position that is no longer in the state is ignored.
        if (index < 0) {
            return;
        }

        GenericPosition genPos = ((IStoreDocument) this.mStateStore.getState())
                .getPositions().get(index);

        // Example: the state holds P0, P1 and P2, and P1 is edited to assortment X whose msId P2
        // already has. P2 becomes new GenericPosition(P2, X) and P0 is kept. P1 is swapped for the
        // incoming position only if its current assortment shares X's msId. Otherwise it is kept
        // as it was.
        if (!position.getAssortment().equals(genPos.getAssortment())) {
            ArrayList<GenericPosition> genPositions = new ArrayList<>();

            int i = 0;
            for (GenericPosition pos : ((IStoreDocument) this.mStateStore.getState()).getPositions()) {
                if (pos.getAssortment().getId().getMsId().equals(position.getAssortment().getId().getMsId())) {
                    if (i == index) {
                        genPositions.add(position);
                    } else {
                        genPositions.add(new GenericPosition(pos, position.getAssortment()));
                    }
                } else {
                    genPositions.add(pos);
                }
                i++;
            }

            int oldSize = mActions.size();
            mActions.add(DocumentEditorActions.changeAllPositions(genPositions));
            doDispatch(oldSize);
        } else {

            int oldSize = mActions.size();
            mActions.add(DocumentEditorActions.changePosition(position, index));
            doDispatch(oldSize);
        }
    }

    /**
     * An assortment already present in the state turns the add into a change of that existing
     * position. An unseen one is added. The overload without target stocks is used when newStocks
     * is null.
     */
    @Override
    public void onPositionAdded(GenericPosition position, List<Stock> stocks, List<Stock> newStocks, boolean isChecked1) {
        if (this.mStateStore == null) {
            return;
        }

        boolean isNewPosition = true;

        for (GenericPosition pos : ((IStoreDocument) this.mStateStore.getState()).getPositions()) {
            if (DocUtils.isAssortmentsEqual(position.getAssortment(), pos.getAssortment())) {
                isNewPosition = false;
                break;
            }
        }

        int oldSize = mActions.size();

        if (isNewPosition) {
            if (newStocks != null) {
                mActions.add(DocumentEditorActions.addPosition(position, stocks, newStocks, isChecked1));
            } else {
                mActions.add(DocumentEditorActions.addPosition(position, stocks, isChecked1));
            }

            doDispatch(oldSize);
        } else {
            // Same lookup as in onPositionChanged. If the matching position cannot be located by
            // index, nothing is dispatched.
            int index = DocUtils.getPositionIndex(this.mStateStore.getState(), position);

            if (index < 0) {
                return;
            }

            mActions.add(DocumentEditorActions.changePosition(position, index));
            doDispatch(oldSize);
        }
    }

    /**
     * Deletion is dispatched by both position and index, and only when the position is still found
     * in the current state.
     */
    @Override
    public void onPositionDeleted(GenericPosition position, List<Stock> stocks, List<Stock> newStocks) {
        if (this.mStateStore == null) {
            return;
        }

        int index = DocUtils.getPositionIndex(this.mStateStore.getState(), position);

        if (index < 0) {
            return;
        }

        int oldSize = mActions.size();
        mActions.add(DocumentEditorActions.deletePosition(position, index));
        doDispatch(oldSize);
    }

    /**
     * Opens the scanner only while the document has fewer than 100 positions, counted on
     * mDocument. Before opening, the scanner interactor receives the current positions. The input
     * data stays null if there is no state yet.
     */
    @Override
    public void onScanPressed() {
        if (((IStoreDocument) mDocument).getPositions().size() < 100) {
            // With no document id the scope is null.
            String scope = mDocument.getId() != null ? EntityTypeExtensions.toScopeForDocument(mDocument.getId().getType()) : null;
            AssortmentScannerInputData inputData = null;
            if (this.mStateStore != null && this.mStateStore.getState() != null) {
                this.mAssortScanInteractor.setupGenericPositions(((IPositionable) this.mStateStore.getState()).getPositions());
                inputData = AssortmentScannerInputData.provideForIDocument(this.mStateStore.getState(), scope);
            }
            ((StoreDocumentEditor) mView).showAssortmentScanner(inputData);
        } else {
            mView.showSnackbar(mContext.getString(R.string.doc_edit_max_positions_add_error), false, "");
        }
    }

    /**
     * The base class handles the press first. This override then opens the matching picker with
     * the current value. Goods are capped at 100 positions like scanning. Field types not listed
     * get only the base behaviour.
     */
    @Override
    public void onDictionaryPressed(FieldType type) {
        super.onDictionaryPressed(type);

        if (this.mStateStore == null) {
            return;
        }

        IDocument state = this.mStateStore.getState();

        switch (type) {
            case STORE:
                mView.showDictionary(type, ((IStoreDocument) state).getStore());
                break;

            case STORE_TARGET:
                // STORE_TARGET casts the state to IMove, so this field is expected only on move
                // documents.
                mView.showDictionary(type, ((IMove) state).getTargetStore());
                break;

            case GOODS:
                if (((IStoreDocument) mDocument).getPositions().size() < 100) {
                    ((StoreDocumentEditor) mView).showAssortmentDictionary(type, null, ((IStoreDocument) state).getStore(), EntityTypeExtensions.toScopeForDocument(mDocument.getId().getType()));
                } else {
                    mView.showSnackbar(mContext.getString(R.string.doc_edit_max_positions_add_error), false, "");
                }
                break;
        }
    }

    @Override
    public void onDictionaryCleared(FieldType type) {
        super.onDictionaryCleared(type);
    }

    @Override
    public <T> void onAttrDictionarySelected(T select, Id attrID) {
        int oldSize = mActions.size();
        super.onAttrDictionarySelected(select, attrID);
        doDispatch(oldSize);
    }

    // Dispatches every action added after the given actions count
    private void doDispatch(int curSize) {
        if (this.mStateStore == null) {
            return;
        }

        if (curSize < mActions.size()) {
            // Dispatches oldest first. Example: curSize 3 and size 5 give itCurSize 2, which
            // dispatches index 3, then itCurSize 1, which dispatches index 4.
            for (int itCurSize = mActions.size() - curSize; itCurSize > 0; itCurSize--) {
                this.mStateStore.dispatch(mActions.get(mActions.size() - itCurSize));
            }
        }
    }

    /**
     * The action count is captured before the base class records anything. The final doDispatch
     * then sends the base actions plus any overhead actions added below. Store changes fetch
     * stocks asynchronously and dispatch from their own snapshot inside the callback.
     */
    @Override
    public <T> void onDictionarySelected(T select, FieldType type) {
        int oldSize = mActions.size();

        super.onDictionarySelected(select, type);

        if (this.mStateStore == null) {
            return;
        }

        IStoreDocument state = (IStoreDocument) this.mStateStore.getState();
        // Stock requests use the document moment for existing documents and null for new ones.
        Date actualMoment = !mIsNewDocument ? mDocument.getMoment() : null;

        switch (type) {
            case STORE:
                // Acts only on a real change: a different store, or a first store where none was
                // set. Selecting the same store again does nothing.
                if ((state.getStore() != null && !state.getStore().equals(select)) || (state.getStore() == null && select != null)) {
                    mView.showParentProgressBar(true);

                    List<Id> assortIds = state.generateProductList();

                    // An empty product list skips the request and uses an empty stock list.
                    Observable<List<Stock>> stocksObs = assortIds.isEmpty() ? Observable.just(new ArrayList<>()) :
                            fetchStocks((Store) select, assortIds, actualMoment);

                    mSubscription.add(stocksObs.subscribe(
                            stocks -> {
                                mView.showParentProgressBar(false);

                                int oldActionSize = mActions.size();

                                // The flag passed to changeStore is whether the document type is
                                // in the supported store document types. The baseline store from
                                // mInitialDocument is passed alongside the new one.
                                boolean isCreating = MsSupportedTypesProvider.getSupportedStoreDocumentTypes().contains(state.getId().getType());
                                mActions.add(DocumentEditorActions.changeStore(isCreating, (Store) select, ((IStoreDocument) mInitialDocument).getStore(), stocks, ""));

                                doDispatch(oldActionSize);
                            },
                            e -> {
                                mView.showParentProgressBar(false);
                                handleError(e);
                            }));
                }
                break;

            case STORE_TARGET:
                IMove targetState = (IMove) this.mStateStore.getState();
                if ((targetState.getTargetStore() != null && !targetState.getTargetStore().equals(select)) || (targetState.getTargetStore() == null && select != null)) {
                    mView.showParentProgressBar(true);

                    // The product list comes from the same document state, because source and
                    // target share the positions.
                    List<Id> assortIdsTarget = state.generateProductList();

                    Observable<List<Stock>> stokesObsTarget = assortIdsTarget.isEmpty() ?
                            Observable.just(new ArrayList<>()) :
                            fetchStocks((Store) select, assortIdsTarget, actualMoment);

                    mSubscription.add(stokesObsTarget.subscribe(
                            stocks -> {
                                mView.showParentProgressBar(false);
                                int oldActionSize = mActions.size();

                                // The flag passed to changeStoreTarget is whether the document
                                // type is MOVE.
                                boolean isMove = state.getId().getType().equals(EntityType.MOVE);
                                mActions.add(DocumentEditorActions.changeStoreTarget(isMove, (Store) select, ((IMove) mInitialDocument).getTargetStore(), stocks, ""));
                                doDispatch(oldActionSize);
                            },
                            e -> {
                                mView.showParentProgressBar(false);
                                handleError(e);
                            }));
                }
                break;
            case GOODS:
                // Opens the position editor for a picked assortment with quantity defaultQuantity.
                // For a bundle, the stock ids are its components; otherwise the id is the
                // assortment itself. Only ids whose stock is missing from the state are requested.
                // Any exception, such as a failed cast of the selection, is printed and nothing
                // opens.
                try {
                    mAddAssortmentList = false;
                    Assortment assortment = (Assortment) select;
                    mView.showParentProgressBar(true);
                    Store store = state.getStore();
                    Store targetStore = state instanceof IMove ? ((IMove) state).getTargetStore() : null;

                    List<Id> ids = new ArrayList<>();

                    if (assortment.getId().getType() == EntityType.BUNDLE) {
                        for (BundleComponent bundleComponent : ((Bundle) assortment).getComponents()) {
                            if (!state.isStockPresent(bundleComponent.getAssortmentId())) {
                                ids.add(bundleComponent.getAssortmentId());
                            }
                        }
                    } else {
                        if (!state.isStockPresent(assortment.getId())) {
                            ids.add(assortment.getId());
                        }
                    }

                    // Stocks are requested for the source and target stores together. For a
                    // non-move document the target is null, so a null store id is sent for it. The
                    // fetched rows are appended to copies of the state's lists, and the state's
                    // own lists are not changed.
                    if (!ids.isEmpty()) {
                        mSubscription.add(
                                provideStockByProductIdMoveDoc(store, actualMoment, ids, targetStore)
                                        .subscribe(
                                                stockMap -> {
                                                    mView.showParentProgressBar(false);

                                                    List<Stock> stocks = new ArrayList<>();
                                                    stocks.addAll(state.getStocks());

                                                    List<Stock> targetStocks = new ArrayList<>();
                                                    if (state instanceof IMove) {
                                                        targetStocks.addAll(((IMove) state).getTargetStocks());
                                                    }

                                                    GenericPosition genericPosition = new PositionFromAssortmentMapper(
                                                            state.getId().getType(),
                                                            false, false,
                                                            state.getCurrency())
                                                            .apply(assortment, defaultQuantity);

                                                    List<GenericPosition> genericPositions = new ArrayList<>();
                                                    genericPositions.add(genericPosition);

                                                    // Both keys are always present, because the zip in
                                                    // provideStockByProductIdMoveDoc puts both lists
                                                    // into the map.
                                                    stocks.addAll(stockMap.get(StoreType.SOURCE));
                                                    targetStocks.addAll(stockMap.get(StoreType.TARGET));

                                                    ((StoreDocumentEditor) this.mView).openPositionEditor(genericPosition, assortment, stocks,
                                                            targetStocks, state);
                                                },
                                                e -> {
                                                    mView.showParentProgressBar(false);
                                                    handleError(e);
                                                })
                        );
                    } else {
                        // All stocks are already known, so the editor opens at once with the
                        // state's lists.
                        mView.showParentProgressBar(false);
                        GenericPosition genericPosition = new PositionFromAssortmentMapper(
                                state.getId().getType(),
                                false, false,
                                state.getCurrency())
                                .apply((Assortment) select, defaultQuantity);

                        ((StoreDocumentEditor) this.mView).openPositionEditor(genericPosition, assortment, state.getStocks(),
                                state instanceof IMove ? ((IMove) state).getTargetStocks() : new ArrayList<Stock>(), state);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case OVERHEAD_TYPE:
                // The selection is cast to an int code and mapped to an overhead type. An action
                // is recorded only when there is no overhead yet or its type differs.
                if (state instanceof IStocking) {
                    Overhead initialOverhead = ((IStocking) state).getOverhead();
                    Overhead.OverheadType type1 = Overhead.OverheadType.Companion.getOverhead((int) select);

                    if (initialOverhead == null || !initialOverhead.getType().equals(type1)) {
                        mActions.add(DocumentEditorActions.changeText(type, false, type1.getServerValue(), ""));
                    }
                }
                break;

            case OVERHEAD_VALUE:
                if (state instanceof IStocking) {
                    Overhead initialOverhead = ((IStocking) state).getOverhead();
                    String valueStr;

                    // Empty input, or a lone "," or ".", is treated as 0; a decimal comma becomes
                    // a point.
                    if (!TextUtils.isEmpty((String) select) && !select.equals(",") && !select.equals(".")) {
                        valueStr = select.toString().replace(",", ".");
                    } else {
                        valueStr = String.valueOf(0);
                    }

                    // BigDecimal.equals also compares scale, so a stored sum of 1.00 and an input
                    // of "1" count as different and record an action.
                    if (initialOverhead == null || !initialOverhead.getSum().equals(new BigDecimal(valueStr))) {
                        mActions.add(DocumentEditorActions.changeText(type, false, valueStr, ""));
                    }
                }
                break;
        }
        doDispatch(oldSize);
    }

    /**
     * A null store sends a null store id to the stock request.
     */
    private Observable<List<Stock>> fetchStocks(Store store, List<Id> ids, Date actualMoment) {
        return mDocInteractor.getStockByProductId(0, 100,
                store != null ? store.getId() : null,
                ids,
                actualMoment);
    }

    /**
     * Nothing happens when the scanner returned null or an empty list. Scanned items are added
     * with pickFirst false, so none of them opens the editor.
     */
    @Override
    public void onAssortmentsScanFinished() {
        List<AddedAssortment<Assortment>> assortments = this.mAssortScanInteractor.provideScannedAssortments();

        if (assortments != null && !assortments.isEmpty()) {
            addAssortments(assortments, false);
        }
    }

    /**
     * A single assortment with quantity defaultQuantity and no extra data. With pickFirst true it
     * is the last and only item, so the editor opens for it instead of an add being dispatched.
     */
    @Override
    public void onAssortmentAdded(Assortment assortment, FieldType type) {
        addAssortments(Collections.singletonList(new AddedAssortment<Assortment>(assortment, defaultQuantity, new ArrayList<>()))
                , true);
    }

    /**
     * DocUtils.getPositionsForAdding calls the callback for positions that change existing ones;
     * those are dispatched at once as changePosition actions. It returns the positions that are
     * then added. oldSize moves forward by one after each dispatch, so every doDispatch call sends
     * exactly the action just appended. Example: size 4, append, doDispatch(4) sends index 4,
     * counter becomes 5.
     */
    private void addAssortments(List<AddedAssortment<Assortment>> assortments, boolean pickFirst) {
        if (this.mStateStore == null) {
            return;
        }

        IStoreDocument state = (IStoreDocument) this.mStateStore.getState();
        Store store = state.getStore();

        CounterInt oldSize = new CounterInt(mActions.size());

        List<GenericPosition> positions = DocUtils.getPositionsForAdding(state, assortments, (pos) -> {
            int index = DocUtils.getPositionIndex(state, pos);

            if (index < 0) {
                return null;
            }

            mActions.add(DocumentEditorActions.changePosition(pos, index));
            doDispatch(oldSize.value());
            oldSize.incrementCounter();
            return null;
        });

        mView.showParentProgressBar(true);

        mAddAssortmentList = true;

        // counter gives 1-based indexes in list order, which isNeedOpenEditor compares with the
        // list size.
        AtomicInteger counter = new AtomicInteger(0);
        Date actualDate = !mIsNewDocument ? state.getMoment() : null;

        List<Id> ids = new ArrayList<>();
        for (GenericPosition position : positions) {
            // Stocks are requested only for assortments whose stock the state does not already
            // hold.
            if (!state.isStockPresent(position.getAssortment().getId())) {
                ids.add(position.getAssortment().getId());
            }
        }

        Observable<Pair<DocAction, OpenPositionWrapper>> docCollected;

        // Every stock is already present. The target list is the state's target stocks for a move
        // and an empty list otherwise.
        if (ids.isEmpty()) {
            docCollected = Observable.fromIterable(positions)
                    .map(position -> {
                        int index = counter.incrementAndGet();

                        List<Stock> stocks = state instanceof IMove ? ((IMove) state).getTargetStocks() : new ArrayList<>();

                        OpenPositionWrapper result = isNeedOpenEditor(pickFirst, positions, index) ?
                                new OpenPositionWrapper(position, position.getAssortment(), state.getStocks(),
                                        stocks) : null;

                        return Pair.create(DocumentEditorActions.addPosition(position, state.getStocks(), stocks, false), result);
                    });
        } else if (state.getId().getType() != EntityType.MOVE) {
            // Missing stocks are loaded for the source store only; a failed request adds positions without them
            docCollected = mDocInteractor.getStockByProductId(0, 100, store != null ? store.getId() : null, ids, actualDate)
                    .onErrorReturn(e -> Collections.emptyList())
                    .flatMap(fetchedStocks -> Observable.fromIterable(positions)
                            .map(position -> {
                                int index = counter.incrementAndGet();

                                List<Stock> sourceStocks = new ArrayList<>(state.getStocks());
                                sourceStocks.addAll(fetchedStocks);

                                OpenPositionWrapper result = isNeedOpenEditor(pickFirst, positions, index) ?
                                        new OpenPositionWrapper(position, position.getAssortment(), sourceStocks,
                                                new ArrayList<>()) : null;

                                return Pair.create(DocumentEditorActions.addPosition(position,
                                        sourceStocks,
                                        new ArrayList<>(), false), result);
                            }));
        } else {
            // Move documents need stocks of both the source and the target store
            docCollected = provideStockByProductIdMoveDoc(store, actualDate, ids, ((IMove) state).getTargetStore())
                    .onErrorReturn(e -> new HashMap<>())
                    .map(stockMap -> {
                        List<Stock> fetchedSource = stockMap.get(StoreType.SOURCE);
                        List<Stock> fetchedTarget = stockMap.get(StoreType.TARGET);

                        List<Stock> sourceStocks = new ArrayList<>(state.getStocks());
                        List<Stock> targetStocks = new ArrayList<>(((IMove) state).getTargetStocks());

                        if (fetchedSource != null) {
                            sourceStocks.addAll(fetchedSource);
                        }
                        if (fetchedTarget != null) {
                            targetStocks.addAll(fetchedTarget);
                        }

                        // The merged lists replace the fetched ones in the map, so each position
                        // below receives source and target rows together.
                        stockMap.put(StoreType.SOURCE, sourceStocks);
                        stockMap.put(StoreType.TARGET, targetStocks);
                        return stockMap;
                    })
                    .flatMap(stockMap -> Observable.fromIterable(positions)
                            .map(position -> {
                                int index = counter.incrementAndGet();

                                List<Stock> sourceStocks = stockMap.get(StoreType.SOURCE);
                                List<Stock> targetStocks = stockMap.get(StoreType.TARGET);

                                OpenPositionWrapper result = isNeedOpenEditor(pickFirst, positions, index) ?
                                        new OpenPositionWrapper(position, position.getAssortment(), sourceStocks, targetStocks) : null;

                                return Pair.create(DocumentEditorActions.addPosition(position,
                                        sourceStocks,
                                        targetStocks, false), result);
                            }));
        }

        // Each emitted pair either opens the editor, for the last item when pickFirst is set, or
        // records and dispatches its add action. onComplete hides the progress and calls
        // doDispatch once more, which sends anything appended since the counter last moved.
        Disposable stockSub = docCollected.subscribeWith(new DisposableObserver<Pair<DocAction, OpenPositionWrapper>>() {

            @Override
            public void onNext(Pair<DocAction, OpenPositionWrapper> modelPair) {

                OpenPositionWrapper pair = modelPair.second;

                if (pair != null) {

                    ((StoreDocumentEditor) mView).openPositionEditor(pair.position, pair.position.getAssortment(), pair.stocks,
                            pair.targetStocks, state);

                } else {

                    mActions.add(modelPair.first);

                    doDispatch(oldSize.value());
                    oldSize.incrementCounter();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Reached only by errors not turned into fallback values by onErrorReturn. Actions
                // dispatched before the error remain in the state.
                mView.showParentProgressBar(false);
                handleError(e);
            }

            @Override
            public void onComplete() {
                mView.showParentProgressBar(false);
                doDispatch(oldSize.value());
            }
        });

        mSubscription.add(stockSub);
    }

    /**
     * Example: pickFirst true with 3 positions matches only index 3, the last one. With pickFirst
     * false no index matches.
     */
    private boolean isNeedOpenEditor(boolean pickFirst, List<GenericPosition> positions, int index) {
        return pickFirst && index == positions.size();
    }

    /**
     * Runs the source and target requests in parallel. If either fails, the whole result fails. A
     * null store on either side sends a null store id for that request.
     */
    private Observable<HashMap<StoreType, List<Stock>>> provideStockByProductIdMoveDoc(Store source, Date date,
                                                                                       List<Id> ids,
                                                                                       Store target) {

        return Observable.zip(
                mDocInteractor.getStockByProductId(0, 100,
                        source != null ? source.getId() : null,
                        ids,
                        date),

                mDocInteractor.getStockByProductId(0, 100,
                        target != null ? target.getId() : null,
                        ids,
                        date),

                (f_stock, s_stock) -> {
                    HashMap<StoreType, List<Stock>> map = new HashMap<>();
                    map.put(StoreType.SOURCE, f_stock);
                    map.put(StoreType.TARGET, s_stock);
                    return map;
                }
        );
    }

    /**
     * Keys of the map built by provideStockByProductIdMoveDoc.
     */
    enum StoreType {
        SOURCE, TARGET
    }

    /**
     * Carries what the observer in addAssortments needs to open the position editor instead of
     * dispatching an add.
     */
    private class OpenPositionWrapper {
        private final GenericPosition position;
        private final Assortment assortment;
        private final List<Stock> stocks;
        private final List<Stock> targetStocks;

        OpenPositionWrapper(GenericPosition position, Assortment assortment, List<Stock> stocks, List<Stock> targetStocks) {
            this.position = position;
            this.assortment = assortment;
            this.stocks = stocks;
            this.targetStocks = targetStocks;
        }
    }

    /**
     * position is an index into the state's positions. Non-move documents pass an empty target
     * list.
     */
    @Override
    public void onPositionPressed(int position) {
        if (this.mStateStore == null) {
            return;
        }

        IStoreDocument state = (IStoreDocument) this.mStateStore.getState();

        ((StoreDocumentEditor) mView).openPositionEditor(state.getPositions().get(position), state.getPositions().get(position).getAssortment(),
                state.getStocks(),
                (state instanceof IMove) ?
                        ((IMove) state).getTargetStocks() : Collections.emptyList(), state);
    }

    /**
     * A non-empty action list counts as unsaved changes and asks for confirmation. Otherwise the
     * screen closes directly.
     */
    @Override
    public void onCloseOrBackPressed() {
        if (mActions.size() > 0) {
            mView.showCloseDialog();
        } else {
            mView.closeScreen();
        }
    }

    /**
     * A non-empty required-field report shows an error dialog with a fixed header. The state is
     * then re-rendered with the mapper's first flag set to true, whereas the normal renders pass
     * false. Only an empty report leads to saving.
     */
    @Override
    public void onSavePressed() {
        if (this.mStateStore == null) {
            return;
        }

        StringBuilder requiredFields = isRequiredFieldOk(mIsNewDocument);
        if (requiredFields.length() > 0) {
            mView.showErrorDialog("Не заполнены обязательные поля:", requiredFields.toString());

            try {
                mView.showScreen(new StoreDocumentEditorModelMapper<>(true, mIsNewDocument, mContext).apply(this.mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            saveDocument();
        }
    }

    /**
     * mSubscription.clear() disposes pending requests first, so a late stock load cannot dispatch
     * into the state while saving. The current state is sent with the baseline and the
     * new-document flag. On success an analytics event is sent with the position count of
     * mDocument, and the screen closes with RESULT_UPDATED.
     */
    private void saveDocument() {
        if (this.mStateStore == null) {
            return;
        }

        mView.showParentProgressBar(true);
        mSubscription.clear();
        mSubscription.add(mDocInteractor.saveDocument(this.mStateStore.getState(), (IDocument) mInitialDocument, mIsNewDocument)
                .subscribe(
                        document -> {

                            Analytics.getInstance().sendDocumentEvent(mDocument.getId().getType().toString(), mIsNewDocument ? "Create" : "Update",
                                    ((IStoreDocument) mDocument).getPositions().size());

                            mView.showParentProgressBar(false);
                            mView.closeScreen(DocumentBaseActivity.RESULT_UPDATED);
                        },
                        error -> {
                            mView.showParentProgressBar(false);
                            handleError(error);
                        }));
    }

    /**
     * Called by the state store after each dispatch. The screen is rebuilt unless the last action
     * is a text, attribute-text or attribute-switch field change. An ADD_GOOD_AND_ANOTHER action
     * also reopens the goods picker. Exceptions during rendering are printed.
     */
    @Override
    public void onStateChanged() {
        Log.d("DocEditor", "action size is = " + mActions.size());
        if (this.mStateStore == null) {
            return;
        }

        IStoreDocument state = (IStoreDocument) this.mStateStore.getState();

        try {

            if (mActions.size() > 0 &&
                    mActions.get(mActions.size() - 1).type != DocAction.ActionsType.CHANGE_ET_FIELD &&
                    mActions.get(mActions.size() - 1).type != DocAction.ActionsType.CHANGE_ATTR_ET_FIELD &&
                    mActions.get(mActions.size() - 1).type != DocAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD) {
                mView.showScreen(new StoreDocumentEditorModelMapper<>(false, mIsNewDocument, mContext).apply(state));
            }

            if (mActions.get(mActions.size() - 1).type == DocAction.ActionsType.ADD_GOOD_AND_ANOTHER) {
                onDictionaryPressed(FieldType.GOODS);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        // Network, timeout and not-found errors show a localized message. Permission and condition
        // errors prefer the first server message and fall back to the localized text. All other
        // types show the first server message when there is one and are otherwise handled as
        // unknown errors.
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                mView.showSnackbar(ErrorHandlerUtils.toString(errorType, mContext), false, "");
                break;

            case PERMISSION:
            case CONDITION:
                String message = errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty() ?
                        errors.getErrorList().get(0).getError() : ErrorHandlerUtils.toString(errorType, mContext);
                mView.showSnackbar(message, false, null);
                break;

            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    mView.showSnackbar(errors.getErrorList().get(0).getError(), false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
                break;

        }
    }

    /**
     * Adds one label followed by a newline for each missing store. A move needs both source and
     * target; ENTER and LOSS need a store; other types add nothing. Without a state store the
     * builder is returned unchanged.
     */
    @Override
    protected StringBuilder checkRequiredFields(StringBuilder requiredFields, IDocument document) {
        if (this.mStateStore == null) {
            return requiredFields;
        }

        switch (document.getId().getType()) {

            case MOVE:
                if (document instanceof IMove && ((IMove) document).getStore() == null) {
                    requiredFields.append(mContext.getString(R.string.doc_source_store));
                    requiredFields.append("\n");
                }

                if (document instanceof IMove && ((IMove) document).getTargetStore() == null) {
                    requiredFields.append(mContext.getString(R.string.doc_target_store));
                    requiredFields.append("\n");
                }
                break;

            case ENTER:
            case LOSS:
                if (document instanceof IStoreDocument && ((IStoreDocument) document).getStore() == null) {
                    requiredFields.append(mContext.getString(R.string.doc_store));
                    requiredFields.append("\n");
                }
                break;

            default:
                break;
        }
        return requiredFields;
    }

    /**
     * Applies only to new documents. The first currency marked default in the current employee's
     * list is sent through onDictionarySelected as a CURRENCY selection. Nothing is applied when
     * there is no employee, no list, or no default entry.
     */
    private void setDefaultCurrency() {
        if (!mIsNewDocument) return;

        List<Currency> currencies = CurrentUser.INSTANCE.getEmployee() != null ? CurrentUser.INSTANCE.getEmployee().getCurrencies() : null;

        if (currencies != null) {
            for (Currency currency : currencies) {
                if (currency.isDefault()) {
                    onDictionarySelected(currency, FieldType.CURRENCY);

                    break;
                }
            }
        }
    }
}
