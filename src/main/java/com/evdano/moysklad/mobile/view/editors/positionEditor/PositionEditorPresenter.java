/*
 * Drives the screen that edits one document position, keeping the edited position as the state of
 * a redux store and working on a copy of the document. A constructor copies the document and, for
 * a new position, adjusts stock, reserve or transit on the copy before appending the position.
 * onCreate then builds the store from a copy of the initial position. Each user event compares its
 * input with the current state, appends an action to a shared history list only when something
 * changes, and dispatches that newest action. onStateChanged reads the same newest action to
 * choose between opening a scanner or list screen and rebuilding the view model, and the finish
 * methods hand the edited state and the copy's stocks back to the view.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.CopyCenter;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.assortment.AssortmentBarcode;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionCodeListModel;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.domain.model.newremap.PriceType;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerActionType;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerBundle;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.FieldType;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.FieldTypeExtensions;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.PosEdAction;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.PosEdActionsHelper;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.PosEdButtonClickedAction;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.PosEdExtendedAction;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.PosEdTrackingCodeListAction;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.PositiondEditorReducer;
import com.evdano.moysklad.mobile.view.editors.positionEditor.viewmodel.PositionEditorVMMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import redux.api.Store;

public class PositionEditorPresenter
        extends BasePresenter
        implements PositionEditorProtocol.PositionEditorPresenter, Store.Subscriber {

    public static final BigDecimal MAX_DISCOUNT = new BigDecimal(100);
    public static final BigDecimal MAX_MARKUP = new BigDecimal(10_000);

    /**
     * History of every action the handlers build; this class only appends to it, and both
     * doDispatch and onStateChanged look only at the last entry, so a handler must append its
     * action immediately before dispatching it.
     */
    private final List<PosEdAction> mActions = new ArrayList<>();
    private PositionEditorProtocol.PositionEditor mView;
    /**
     * Created in onCreate only for a logged-in user; while it is null every handler returns early
     * or doDispatch skips the dispatch.
     */
    private com.glung.redux.Store<GenericPosition> mStateStore;
    private Store.Subscription mStoreSubscription;

    private GenericPosition.Availability mAvailability;

    private final Context mContext;

    /**
     * Holds the tracking-code list across the scanner screens; both tracking-code handlers read
     * it, and onDestroy calls destroy on it.
     */
    private final ITrackingCodeInteractor mTrackingCodeInteractor;

    /**
     * True when the position already belongs to the document, that is, it is being edited rather
     * than added; it selects the save operation and is passed negated to the view-model mapper.
     */
    private boolean mFromList = false;

    private final GenericPosition mInitialPosition;
    private final IPositionable mInitialDocument;

    /**
     * Result of CopyCenter.deepCopy on mInitialDocument; the constructors adjust stocks and
     * positions on this object rather than on mInitialDocument, and its stocks are what
     * finishWithDesireOp hands back.
     */
    private final IPositionable mDocument;

    /**
     * Builds the editor for a trade document. mDocument must be assigned before isFromList runs,
     * because that method scans its positions. For a new position the copy reflects adding it:
     * supplies increment stock, demands decrement it, customer orders add reserve when reserved,
     * and purchase orders add transit when in transit. For an existing position in a sales return
     * the stock is decremented instead.
     */
    public PositionEditorPresenter(Context context,
                                   ITrackingCodeInteractor trackingCodeInteractor,
                                   GenericPosition initialPosition, List<Stock> initialStockList, ITradeDocument initialDocument) {

        mContext = context;

        mTrackingCodeInteractor = trackingCodeInteractor;
        mInitialPosition = initialPosition;
        mInitialDocument = initialDocument;
        mDocument = CopyCenter.deepCopy(mInitialDocument);
        mFromList = isFromList(initialPosition);

        // A null or empty stock list keeps whatever stocks the copied document already has.
        if (initialStockList != null && !initialStockList.isEmpty()) {
            mDocument.setStocks(initialStockList);
        }

        if (!mFromList) {
            if (mDocument instanceof ITradeDocument) {
                switch (((ITradeDocument) mDocument).getId().getType()) {
                    case SUPPLY: {
                        // A plain item changes stock by one unit, while a bundle changes each
                        // component by position quantity times component quantity; for example, a
                        // bundle of quantity 2 with a component quantity of 3 changes that
                        // component by 6.
                        if (initialPosition.getAssortment().getId().getType() != EntityType.BUNDLE) {
                            ((ITradeDocument) mDocument).incrementStock(initialPosition.getAssortment().getId(), BigDecimal.ONE, false, false);
                        } else {
                            // The cast to Bundle is guarded by the BUNDLE type check above.
                            for (BundleComponent component : ((Bundle) initialPosition.getAssortment()).getComponents()) {
                                ((ITradeDocument) mDocument).incrementStock(component.getAssortmentId(), initialPosition.getQuantity().multiply(component.getQuantity()), false, false);
                            }
                        }
                    }
                    break;
                    // Mirrors the SUPPLY case with decrements, using the same one-unit and
                    // per-component rules.
                    case DEMAND: {
                        if (initialPosition.getAssortment().getId().getType() != EntityType.BUNDLE) {
                            ((ITradeDocument) mDocument).decrementStock(initialPosition.getAssortment().getId(), BigDecimal.ONE, false, false);
                        } else {
                            for (BundleComponent component : ((Bundle) initialPosition.getAssortment()).getComponents()) {
                                ((ITradeDocument) mDocument).decrementStock(component.getAssortmentId(), initialPosition.getQuantity().multiply(component.getQuantity()), false, false);
                            }
                        }
                    }
                    break;
                    case CUSTOMER_ORDER:
                        // Reserve and transit read the flags of the original document and change
                        // by one unit for any assortment type, bundles included.
                        if (initialDocument.isReserved()) {
                            ((ITradeDocument) mDocument).incrementReserveInStock(initialPosition.getAssortment().getId(), BigDecimal.ONE);
                        }
                        break;
                    case PURCHASE_ORDER:
                        if (initialDocument.isInTransit()) {
                            ((ITradeDocument) mDocument).incrementTransitInStock(initialPosition.getAssortment().getId(), BigDecimal.ONE);
                        }
                        break;
                }
            }
            // Only a new position is appended here, since an existing one is already in the copied
            // list, as isFromList found.
            mDocument.getPositions().add(initialPosition);

        } else if (mDocument instanceof ITradeDocument && ((ITradeDocument) mDocument).getId().getType() == EntityType.SALES_RETURN) {
            // Reached only for a position already in the document when the document is a sales
            // return; stock is decremented with the same one-unit and per-component rules as
            // DEMAND.
            if (initialPosition.getAssortment().getId().getType() != EntityType.BUNDLE) {
                ((ITradeDocument) mDocument).decrementStock(initialPosition.getAssortment().getId(), BigDecimal.ONE, false, false);
            } else {
                for (BundleComponent component : ((Bundle) initialPosition.getAssortment()).getComponents()) {
                    ((ITradeDocument) mDocument).decrementStock(component.getAssortmentId(), initialPosition.getQuantity().multiply(component.getQuantity()), false, false);
                }
            }
        }

    }

    /**
     * Builds the editor for a store document. Target stocks are applied only when a non-empty list
     * is given, and in that case the document must implement IMove or the cast throws
     * ClassCastException. The position is appended to the copy with no stock adjustment.
     */
    public PositionEditorPresenter(Context context,
                                   ITrackingCodeInteractor trackingCodeInteractor,
                                   GenericPosition initialPosition,
                                   List<Stock> initialStockList,
                                   List<Stock> initialTargetStockList,
                                   IStoreDocument initialDocument) {
        mContext = context;
        mTrackingCodeInteractor = trackingCodeInteractor;
        mInitialPosition = initialPosition;
        mInitialDocument = initialDocument;
        mDocument = CopyCenter.deepCopy(mInitialDocument);
        mFromList = isFromList(initialPosition);

        if (initialStockList != null && !initialStockList.isEmpty()) {
            mDocument.setStocks(initialStockList);
        }
        if (initialTargetStockList != null && !initialTargetStockList.isEmpty()) {
            ((IMove) mDocument).setTargetStocks(initialTargetStockList);
        }

        mDocument.getPositions().add(initialPosition);

    }

    @Override
    public void onCreate(IView view) {

        super.onCreate(view);

        mView = (PositionEditorProtocol.PositionEditor) view;

        // Without a logged-in user no store is created, so every later handler returns early, and
        // only the login screen is opened.
        if (CurrentUser.INSTANCE.isLogged()) {
            // The store starts from CopyCenter.deepCopy of the initial position rather than from
            // the position object itself, so reducer changes apply to that copy.
            mStateStore = (com.glung.redux.Store<GenericPosition>) new com.glung.redux.Store.Creator().create(
                    new PositiondEditorReducer(),
                    CopyCenter.deepCopy(mInitialPosition));
        } else {
            mView.openLoginScreen();
        }
        // Seeds the tracking-code interactor with the position's codes whether or not the store
        // was created.
        mTrackingCodeInteractor.setInitialCodeList(mInitialPosition.getTrackingCodes());
    }

    @Override
    public void onDestroy() {
        mTrackingCodeInteractor.destroy();
    }


    @Override
    public void subscribe() {
        super.subscribe();

        // Nothing can be observed before onCreate has built the store.
        if (mStateStore == null) {
            return;
        }
        // Drops any previous subscription first, so repeated calls such as onSwipeRefresh do not
        // register this subscriber twice.
        if (mStoreSubscription != null) {
            mStoreSubscription.unsubscribe();
        }
        mStoreSubscription = mStateStore.subscribe(this);

        try {
            // Renders the current state with no modified field; the mapper receives the document
            // copy and whether the position is new. Exceptions from mapping or rendering are
            // printed and not rethrown.
            mView.populateView(new PositionEditorVMMapper(mDocument, null, !mFromList,
                    mContext).apply(mStateStore.getState()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Nulling the field keeps a later subscribe or unsubscribe from unsubscribing the same
        // subscription again.
        if (mStoreSubscription != null) {
            mStoreSubscription.unsubscribe();
            mStoreSubscription = null;
        }
    }

    @Override
    public void handleError(Throwable error) {
        super.handleError(error);
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType type, Errors errors) {
        // Connection, timeout and not-found errors get their text from ErrorHandlerUtils; every
        // other type shows the first server message, or a fixed unknown-error text when the list
        // is null or empty.
        switch (type) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND: {
                mView.showErrorUi(ErrorHandlerUtils.toString(type, mContext));
            }
            break;
            default: {
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    mView.showErrorUi(errors.getErrorList().get(0).getMessage());
                } else {
                    mView.showErrorUi("Произошла неизвестная ошибка");
                }
            }
        }
    }

    @Override
    public void onUnknownError(Throwable error) {
        mView.showErrorUi("Произошла неизвестная ошибка");
    }

    @Override
    public void onBackOrCloseButtonPressed() {
        mView.closeScreen();
    }

    @Override
    public void onVatSelected(Vat vat) {
        if (mStateStore == null) {
            return;
        }

        GenericPosition currentPositionState = mStateStore.getState();
        int sizeBefore = mActions.size();

        // The selection's value is reduced with intValue, which drops any fraction, and compared
        // with the stored int; for example, a selected 20 against a stored 20 adds nothing, so no
        // dispatch happens.
        if (currentPositionState.getVat() != vat.getValue().intValue()) {
            mActions.add(PosEdActionsHelper.changeDict(FieldType.VAT, false, vat, ""));
        }

        doDispatch(sizeBefore);
    }

    @Override
    public void onCountrySelected(Country country) {
        if (mStateStore == null) {
            return;
        }

        GenericPosition currentPositionState = mStateStore.getState();
        int sizeBefore = mActions.size();

        // Evaluated as (current non-null and different) or (selection non-null), so any non-null
        // country adds an action even when it is equal, and a null selection adds one only when a
        // country is currently set.
        if (currentPositionState.getCountry() != null && !currentPositionState.getCountry().equals(country) ||
                country != null) {
            mActions.add(PosEdActionsHelper.changeDict(FieldType.COUNTRY, false, country, ""));
        }

        doDispatch(sizeBefore);
    }

    @Override
    public void onPriceSelected(NewPrice newPrice) {
        if (mStateStore == null) {
            return;
        }
        // Converts the chosen price into the document's current currency, with the company
        // currency from the settings passed in, before comparing, so both sides of the comparison
        // use that currency.
        NewPrice convertedPrice = newPrice.convertToCurrency(
                ((IDocument) mDocument).getCurrentCurrency(CurrentUser.INSTANCE.getSettings().getCompanyCurrency()));
        GenericPosition currentPositionState = mStateStore.getState();
        int sizeBefore = mActions.size();

        // compareTo ignores scale, so 10.0 and 10.00 count as equal and add no action.
        if (currentPositionState.getPrice().compareTo(convertedPrice.getValue()) != 0) {
            mActions.add(PosEdActionsHelper.changeDict(FieldType.PRICE, false, convertedPrice, ""));
        }
        doDispatch(sizeBefore);
    }

    @Override
    public void onDictionaryPressed(FieldType fieldType) {
        if (mStateStore == null) {
            return;
        }
        // Each dictionary is given the current state value; field types outside these four cases
        // do nothing.
        GenericPosition currentState = mStateStore.getState();
        switch (fieldType) {
            case PRICE: {
                // The price dictionary receives the current price with no price type, the choices
                // from generatePriceList, and the document currency.
                mView.openPriceDictionary(
                        new NewPrice(
                                currentState.getPrice(),
                                null,
                                ((IDocument) mDocument).getCurrentCurrency(CurrentUser.INSTANCE.getSettings().getCompanyCurrency())),
                        generatePriceList(currentState, (IDocument) mDocument),
                        ((IDocument) mDocument).getCurrentCurrency(CurrentUser.INSTANCE.getSettings().getCompanyCurrency()));
            }
            break;
            case VAT: {
                mView.openVatDictionary(new BigDecimal(currentState.getVat()));
            }
            break;
            case COUNTRY: {
                mView.openCountryDictionary(currentState.getCountry());
            }
            break;
            case NAME: {
                mView.openAssortmentScreen(currentState.getAssortment().getId());
            }
            break;
        }
    }

    /**
     * Формирует список цен для выбора в зависимости от типа документа
     *
     * @param position позиция
     * @param document документ
     */
    private List<NewPrice> generatePriceList(GenericPosition position, IDocument document) {
        List<NewPrice> priceList = new ArrayList<>();
        // A document without an id, or of a type not listed below, yields an empty list.
        if (document.getId() != null) {
            switch (document.getId().getType()) {
                case INVOICE_OUT:
                case DEMAND:
                case MOVE:
                case LOSS:
                case SALES_RETURN:
                case CUSTOMER_ORDER: {
                    // New-style sale prices are used when present; otherwise legacy Price entries
                    // are converted one by one, each getting a freshly generated PRICE_TYPE id
                    // alongside the legacy price type.
                    if (position.getAssortment().getNewSalePrices() != null) {
                        priceList.addAll(position.getAssortment().getNewSalePrices());
                    } else if (position.getAssortment().getSalePrices() != null) {
                        List<NewPrice> list = new ArrayList<>();
                        for (Price price : position.getAssortment().getSalePrices()) {
                            list.add(new NewPrice(
                                    price.getValue(),
                                    new PriceType(
                                            Id.IdHelper.generateId(EntityType.PRICE_TYPE),
                                            price.getPriceType()
                                    ),
                                    price.getCurrency()
                            ));
                        }
                        priceList.addAll(list);
                    }
                }
                break;
                case INVOICE_IN:
                case SUPPLY:
                case ENTER:
                case PURCHASE_ORDER: {
                    // Purchase-side documents offer only the buy price, and only when both it and
                    // its value are non-null, so the list holds at most one entry.
                    Price buyPrice = position.getAssortment().provideBuyPrice();
                    if (buyPrice != null && buyPrice.getValue() != null) {
                        priceList.add(new NewPrice(buyPrice.getValue(), new PriceType(Id.IdHelper.generateId(EntityType.PRICE_TYPE), buyPrice.getPriceType()), buyPrice.getCurrency()));
                    }
                }
                break;
            }
        }

        return priceList;
    }

    @Override
    public void onTextFieldChanged(FieldType fieldType, String text) {
        if (mStateStore == null) {
            return;
        }

        GenericPosition currentPositionState = mStateStore.getState();
        int sizeBefore = mActions.size();

        // Each branch appends only when the parsed value differs from the state, except REASON,
        // which appends any non-null text; the single doDispatch at the end sends that action.
        switch (fieldType) {
            case QUANTITY: {
                // Empty text or a lone separator defaults to one, and a comma is read as the
                // decimal point, so "2,5" becomes 2.5. Other non-numeric text makes the BigDecimal
                // constructor throw NumberFormatException.
                BigDecimal quantity = BigDecimal.ONE;
                if (text != null && !TextUtils.isEmpty(text) && !text.equals(".") && !text.equals(",")) {
                    quantity = new BigDecimal(text.replace(",", "."));
                }

                // Zero is replaced by one, so this field never sets a zero quantity.
                if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                    quantity = BigDecimal.ONE;
                }

                if (currentPositionState.getQuantity().compareTo(quantity) != 0) {
                    mActions.add(PosEdActionsHelper.changeText(fieldType, false, quantity, ""));
                }
            }
            break;
            case DISCOUNT_MARKUP_SUM: {
                // The percent sign is stripped first, so "15,5%" becomes 15.5 and "%" alone
                // becomes 0. The result is compared with the stored discount.
                BigDecimal sum = BigDecimal.ZERO;
                if (text != null && !TextUtils.isEmpty(text)) {
                    text = text.replace("%", "");
                    String formattedNumber;
                    if (TextUtils.isEmpty(text) || text.equals(",") || text.equals(".")) {
                        formattedNumber = "0";
                    } else {
                        formattedNumber = text;
                        formattedNumber = formattedNumber.replace(",", ".");
                    }
                    if (!TextUtils.isEmpty(formattedNumber)) {
                        sum = new BigDecimal(formattedNumber);
                    }
                } else {
                    sum = new BigDecimal(0);
                }
                if (currentPositionState.getDiscount().compareTo(sum) != 0) {
                    mActions.add(PosEdActionsHelper.changeText(fieldType, false, sum, ""));
                }
            }
            break;
            case GTD: {
                // Adds an action when no GTD is stored, or when the text differs from the stored
                // GTD's name.
                if (currentPositionState.getGtd() != null && !text.equals(currentPositionState.getGtd().getName()) || currentPositionState.getGtd() == null) {
                    mActions.add(PosEdActionsHelper.changeText(fieldType, false, text, ""));
                }
            }
            break;
            case REASON: {
                if (text != null) {
                    mActions.add(PosEdActionsHelper.changeText(fieldType, false, text, ""));
                }
            }
            break;
            case COST: {
                BigDecimal cost;
                // Empty text or a single separator means zero. Otherwise commas become points,
                // spaces are removed, and the value is multiplied by 100, so "1 234,5" becomes
                // 123450.0.
                if (text == null || TextUtils.isEmpty(text) || text.length() == 1 && (text.contains(".") || text.contains(","))) {
                    cost = BigDecimal.ZERO;
                } else {
                    cost = new BigDecimal(text.replace(",", ".").replaceAll(" ", ""))
                            .multiply(BigDecimal.valueOf(100));
                }
                // A null stored cost always counts as a change.
                if (currentPositionState.getCost() == null || currentPositionState.getCost().compareTo(cost) != 0) {
                    mActions.add(PosEdActionsHelper.changeText(fieldType, false, cost, ""));
                }
            }
            break;

        }

        doDispatch(sizeBefore);
    }

    @Override
    public void onPossitionAssortmentChanged(IAssortment assortment) {
        // Appends without first checking the store; when the store is null, doDispatch skips the
        // dispatch and the action stays in the history.
        int sizeBefore = mActions.size();

        mActions.add(PosEdActionsHelper.changeDict(FieldType.NAME, false, assortment, ""));

        doDispatch(sizeBefore);
    }

    @Override
    public void onDiscountSelectorSwitched(boolean isDiscount) {
        if (mStateStore == null) {
            return;
        }
        GenericPosition currentPositionState = mStateStore.getState();
        int sizeBefore = mActions.size();

        // Sends false only when the state is a discount and the switch is turned off; every other
        // combination sends true. An action is appended on every call, even when nothing changes.
        if (currentPositionState.isDiscount() && !isDiscount) {
            mActions.add(PosEdActionsHelper.changeSw(FieldType.DISCOUNT_SWITCH, false, false, ""));
        } else {
            mActions.add(PosEdActionsHelper.changeSw(FieldType.DISCOUNT_SWITCH, false, true, ""));
        }
        doDispatch(sizeBefore);
    }

    @Override
    public void onSavePressed() {
        // A position already in the document saves as a change, while a new one saves as new.
        finishWithDesireOp(mFromList ? PositionEditorFragment.EditorOperation.SAVE_CHANGES_NEXT_OP_NONE : PositionEditorFragment.EditorOperation.SAVE_NEW_NEXT_OP_NONE);
    }

    @Override
    public void onDeletePressed() {
        finishWithDesireOp(PositionEditorFragment.EditorOperation.DELETE);
    }

    @Override
    public void onAddMorePressed() {
        // Uses SAVE_NEW_NEXT_OP_ADD_NEW regardless of mFromList.
        finishWithDesireOp(PositionEditorFragment.EditorOperation.SAVE_NEW_NEXT_OP_ADD_NEW);
    }

    @Override
    public void onAddTrackingCodePressed() {
        onButtonPressed(FieldType.MARKING_ADD);
    }

    @Override
    public void onDeleteTrackingCodePressed() {
        onButtonPressed(FieldType.MARKING_DELETE);
    }

    @Override
    public void onTrackingCodeListPressed() {
        onButtonPressed(FieldType.TRACKING_LIST);
    }

    /**
     * Button presses go through the store like edits; onStateChanged then finds BUTTON_CLICKED as
     * the newest action and opens the matching screen instead of repopulating the view.
     */
    private void onButtonPressed(FieldType fieldType) {
        int sizeBefore = mActions.size();
        mActions.add(new PosEdButtonClickedAction(fieldType));
        doDispatch(sizeBefore);
    }

    @Override
    public void onTrackingCodeListChange() {
        // Reads the interactor's code list and may dispatch two actions in a row: first a quantity
        // change when the interactor returns a new quantity, then the code-list action.
        mSubscription.add(
                mTrackingCodeInteractor
                        .getCodeList()
                        .subscribe(codeList -> {
                            int sizeBefore = mActions.size();
                            if (mStateStore != null) {
                                GenericPosition currentState = mStateStore.getState();

                                // A null result leaves the quantity as it is; otherwise the
                                // quantity action is dispatched before the code list.
                                BigDecimal newQuantity = mTrackingCodeInteractor.calculateQuantityAfterEdit(currentState.getQuantity(), currentState.getTrackingCodes(), codeList);

                                if (newQuantity != null) {
                                    mActions.add(PosEdActionsHelper.changeText(FieldType.QUANTITY, false, newQuantity, ""));
                                    doDispatch(sizeBefore);
                                    // Moves the baseline past the quantity action, so the next
                                    // doDispatch measures from the list that already includes it.
                                    sizeBefore = mActions.size();
                                    // Warns the user that the quantity was changed along with the
                                    // code list.
                                    mView.showSnackbar(mContext.getString(R.string.warning_quantity_changed), false, null);
                                }
                            }
                            // Appended even when the store is null, in which case doDispatch skips
                            // it.
                            mActions.add(new PosEdTrackingCodeListAction(codeList));
                            doDispatch(sizeBefore);
                        }, this::handleError)
        );

    }

    @Override
    public void onReturnFromDeleteScanner() {
        // Same two-step flow as onTrackingCodeListChange, except the quantity comes from
        // calculateQuantitySingleDelete instead of calculateQuantityAfterEdit.
        mSubscription.add(
                mTrackingCodeInteractor
                        .getCodeList()
                        .subscribe(codeList -> {
                            int sizeBefore = mActions.size();
                            if (mStateStore != null) {
                                GenericPosition currentState = mStateStore.getState();

                                BigDecimal newQuantity = mTrackingCodeInteractor.calculateQuantitySingleDelete(currentState.getQuantity(), currentState.getTrackingCodes(), codeList);

                                if (newQuantity != null) {
                                    mActions.add(PosEdActionsHelper.changeText(FieldType.QUANTITY, false, newQuantity, ""));
                                    doDispatch(sizeBefore);
                                    sizeBefore = mActions.size();
                                    mView.showSnackbar(mContext.getString(R.string.warning_quantity_changed), false, null);
                                }
                            }
                            mActions.add(new PosEdTrackingCodeListAction(codeList));
                            doDispatch(sizeBefore);
                        }, this::handleError)
        );
    }

    /**
     * Возвращает позицию после редактирования.
     */
    private void finishWithDesireOp(PositionEditorFragment.EditorOperation operation) {
        // Without a store there is no edited state to return, so nothing is finished.
        if (mStateStore == null) {
            return;
        }

        // Move documents also return the copy's target stocks. Every other type returns the edited
        // state, the copy's stocks and the operation. The cast needs mDocument to be an IDocument
        // with a non-null id.
        switch (((IDocument) mDocument).getId().getType()) {
            case MOVE: {
                mView.finishOperation(mStateStore.getState(), mDocument.getStocks(),
                        ((IMove) mDocument).getTargetStocks(), operation);
            }
            break;
            default: {
                mView.finishOperation(mStateStore.getState(), mDocument.getStocks(), operation);
            }
        }
    }

    @Override
    public void onSwipeRefresh() {
        // A refresh only re-subscribes, which re-renders the current store state without resetting
        // it.
        subscribe();
    }

    /**
     * Dispatches only when the caller appended something since sizeBefore, and then only the
     * newest action; for example, size 4 before and 5 after dispatches index 4, while equal sizes
     * dispatch nothing.
     */
    private void doDispatch(int sizeBefore) {
        if (mStateStore == null) {
            return;
        }

        if (sizeBefore < mActions.size()) {
            mStateStore.dispatch(mActions.get(mActions.size() - 1));
        }
    }

    /**
     * Matches by id equality against the copy's positions, so it must run after mDocument is
     * assigned; a stored position with a null id makes the equals call throw NullPointerException.
     */
    private boolean isFromList(GenericPosition position) {
        for (GenericPosition pos : mDocument.getPositions()) {
            if (pos.getId().equals(position.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invoked as the store subscriber after a dispatch; with no recorded actions there is nothing
     * to react to.
     */
    @Override
    public void onStateChanged() {
        if (mStateStore == null) {
            return;
        }

        if (mActions.isEmpty()) {
            return;
        }

        try {
            // Only text-input fields and the discount switch are reported to the mapper as
            // modified; any other action leaves the field null.
            FieldType fieldModified = null;

            if (mActions.get(mActions.size() - 1).type == PosEdAction.ActionsType.CHANGE_ET_FIELD) {
                PosEdExtendedAction lastAction = (PosEdExtendedAction) mActions.get(mActions.size() - 1);
                if (FieldTypeExtensions.isTextInputFieldType(lastAction.fieldType)) {
                    fieldModified = lastAction.fieldType;
                }
            }

            if (mActions.get(mActions.size() - 1).type == PosEdAction.ActionsType.DISCOUNT_MARKUP_SWITCH) {
                fieldModified = ((PosEdExtendedAction) mActions.get(mActions.size() - 1)).fieldType;
            }


            // Button actions open screens instead of repopulating the view. The assortment's
            // barcode values are gathered into a set, so duplicate values collapse.
            if (mActions.get(mActions.size() - 1).type == PosEdAction.ActionsType.BUTTON_CLICKED) {

                PosEdButtonClickedAction action = (PosEdButtonClickedAction) mActions.get(mActions.size() - 1);
                List<String> codes = new ArrayList<>();
                for (AssortmentBarcode barcode : mStateStore.getState().getAssortment().getNewBarcodes()) {
                    codes.add(barcode.getBarcodeValue());
                }
                HashSet<String> input = new HashSet<>(codes);
                switch (action.getFieldType()) {
                    case MARKING_ADD: {
                        mView.openTrackingCodeScannerAdd(new TrackingScannerBundle(TrackingScannerActionType.ADD, input));
                    }
                    break;
                    case MARKING_DELETE: {
                        // The delete scanner opens only when the position has tracking codes;
                        // otherwise a snackbar reports the empty list.
                        if (!mStateStore.getState().getTrackingCodes().isEmpty()) {
                            mView.openTrackingCodeScannerDelete(new TrackingScannerBundle(TrackingScannerActionType.DELETE, input));
                        } else {
                            mView.showSnackbar(mContext.getString(R.string.error_empty_tracking_code_list), false, null);
                        }
                    }
                    break;
                    case TRACKING_LIST: {
                        String imageUrl = null;
                        Assortment assortment = mStateStore.getState().getAssortment();
                        // Uses the first image's miniature href when the assortment has images;
                        // otherwise the URL stays null.
                        Image image = (assortment.getImages() != null && !assortment.getImages().isEmpty()) ? assortment.getImages().get(0) : null;
                        if (image != null) imageUrl = image.getMiniatureHref();
                        PositionCodeListModel model =
                                new PositionCodeListModel(
                                        assortment.generateTitleString(),
                                        imageUrl,
                                        assortment.getName(),
                                        input
                                );
                        mView.openTrackingCodeListScreen(model);
                    }
                }

            } else {

                // Every non-button action rebuilds the view model from the new state, passing
                // along the modified field.
                mView.populateView(new PositionEditorVMMapper(mDocument, fieldModified, !mFromList,
                        mContext).apply(mStateStore.getState()));
            }

        } catch (Exception e) {
            // Failures in opening screens or mapping are printed and not rethrown, so they do not
            // propagate out of the store notification.
            e.printStackTrace();
        }

    }
}
