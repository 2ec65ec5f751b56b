/*
 * Drives the position editor screen for one line of a trade document: it copies the position's
 * quantity, discount, price and VAT into working fields, edits them as the view reports input, and
 * hands a newly built position back when editing ends. subscribe loads the fields and runs
 * getStocks, which picks this position's stock figures and draws the first screen; each later edit
 * goes through recalculateSum, which redoes availability and repopulates the view via
 * ViewModelMapper. A markup is kept as a negative discount, with mDiscountSelected telling which
 * mode the user is in. The stock figures must be loaded before any edit callback arrives.
 */
package com.evdano.moysklad.mobile.view.editors;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition.Availability;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.editors.DocumentPositionEditor.EditorOperation;
import com.evdano.moysklad.mobile.view.editors.PositionEditorProtocol.PositionEditorPresenter;
import com.evdano.moysklad.mobile.view.editors.PositionEditorProtocol.PositionEditorView;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class DocumentPositionEditorPresenter
        extends BasePresenter
        implements PositionEditorPresenter {

    /**
     * Upper bound in discount mode, in percent.
     */
    public static final BigDecimal MAX_DISCOUNT = new BigDecimal(100);
    /**
     * Upper bound for a markup, 10000 percent; it is stored as a discount of -10000.
     */
    public static final BigDecimal MAX_MARKUP = new BigDecimal(100 * 100);

    private static final BigDecimal bd100 = new BigDecimal(100);

    private final GenericPosition mPosition;
    private final ITradeDocument mDocument;
    private final int mPositionIndex;

    private final Context mContext;
    private final IDocumentsInteractor mDocumentInteractor;
    private final boolean mReserve = false;

    private PositionEditorView mView;

    /**
     * Working copies of the position's values; the position itself is never changed, and
     * onFinishEdit builds a new one from these.
     */
    private BigDecimal mQuantity = BigDecimal.ONE;
    private BigDecimal mDiscount = BigDecimal.ZERO;
    private BigDecimal mPrice = BigDecimal.ZERO;

    private int mVat;

    private final BigDecimal mQuantityPackRatio = new BigDecimal(1);

    /**
     * True in discount mode and false in markup mode; the sign of mDiscount follows it.
     */
    private boolean mDiscountSelected = true;

    private Availability mAvailability;
    /**
     * Stock, reserve and in-transit figures for this position, set in getStocks and read by every
     * recalculation.
     */
    private PositionStockPresenter.StockRepresentation mStock;
    private List<Stock> mStocks;

    public DocumentPositionEditorPresenter(
            GenericPosition position,
            int positionIndex,
            ITradeDocument document,
            Context context) {

        mPosition = position;
        mDocument = document;
        mPositionIndex = positionIndex;
        mContext = context;
        mDocumentInteractor = new DocumentsInteractor(context);
    }

    /**
     * The view must implement PositionEditorView or the cast fails; the interactor is created even
     * when the login screen is opened.
     */
    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (PositionEditorView) view;
        if (!CurrentUser.INSTANCE.isLogged()) {
            mView.openLoginScreen();
        }
        mDocumentInteractor.create();
    }

    /**
     * Reloads every working field from the original position, so a swipe refresh discards unsaved
     * edits. A zero discount counts as discount mode.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        mQuantity = mPosition.getQuantity();
        mDiscount = mPosition.getDiscount();
        mPrice = mPosition.getPrice();
        mVat = mPosition.getVat();
        mDiscountSelected = mDiscount.compareTo(BigDecimal.ZERO) >= 0;

        if (mPosition.getAssortment().getId().getType().equals(EntityType.BUNDLE)) {
            mView.correctViewForBundle();
        }

        getStocks();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }


    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
    }

    @Override
    public void onAuthError() {
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType errorType, Errors errors) {
        switch (errorType) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                mView.showErrorUi(ErrorHandlerUtils.toString(errorType, mContext));
                break;

            default:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    mView.showErrorUi(errors.getErrorList().get(0).getMessage());
                } else {
                    mView.showErrorUi("Произошла неизвестная ошибка");
                }
                break;
        }
    }

    @Override
    public void onUnknownError(Throwable throwable) {
        mView.showErrorUi("Произошла неизвестная ошибка");
    }

    /**
     * Builds stock representations for all of the document's positions and keeps the one at
     * mPositionIndex, which must be a valid index into that list. This first availability uses the
     * position's own needToShip, not the edited quantity.
     */
    private void getStocks() {
        mView.showProgressUi(true);
        PositionStockPresenter.DocumentInfo docInfo = new PositionStockPresenter.DocumentInfo(
                true,
                mDocument.getId().getType()
        );
        mStock = PositionStockPresenter.Companion.presentStock(
                docInfo,
                mDocument.getPositions(),
                mDocument.getStocks())
                .get(mPositionIndex);

        mAvailability = calculateAvailability(
                mPosition.needToShip(),
                mStock.getStockVal(),
                mStock.getReserveVal(),
                mStock.getInTransitVal());
        updateUi();
    }


    /**
     * A bundle's quantity is floored to a whole number, e.g. 2.7 becomes 2. A mapper failure is
     * only printed so that stocks, quantity and the progress reset still reach the view.
     */
    private void updateUi() {
        if (mPosition.getAssortment().getId().getType().equals(EntityType.BUNDLE)) {
            mQuantity = mQuantity.setScale(0, BigDecimal.ROUND_FLOOR);
        }

        try {
            mView.populateView(new ViewModelMapper(
                    mQuantity,
                    mDiscount,
                    mPrice,
                    mVat).apply(mPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showStocks();
        mView.showQuantityAndDiscount(mQuantity, mDiscount, mDiscountSelected);
        // Ends the progress shown at the start of getStocks.
        mView.showProgressUi(false);
    }

    /**
     * Never negative: quantity 3 with 5 already shipped gives 0, not -2.
     */
    private BigDecimal needToShip(BigDecimal quantity, BigDecimal shipped) {

        return BigDecimal.ZERO.max(quantity.subtract(shipped));
    }

    /**
     * Offers the assortment's sale prices, with the current price shown in the document's
     * currency.
     */
    public void onPricePressed() {
        mView.openPriceDictionary(new Price(
                        mPrice,
                        "",
                        mDocument.getCurrentCurrency(CurrentUser.INSTANCE.getSettings().getCompanyCurrency())),
                mPosition.getAssortment().getSalePrices(),
                mDocument.getCurrentCurrency(CurrentUser.INSTANCE.getSettings().getCompanyCurrency()));
    }

    public void onVatPressed() {
        mView.openVatDictionary(new BigDecimal(mVat));
    }

    /**
     * intValue drops any fraction, so a 7.5 rate is stored as 7.
     */
    @Override
    public void onVatSelected(Vat vat) {
        mVat = vat.getValue().intValue();
        recalculateSum();
    }

    /**
     * The chosen price is converted into the document's currency before it replaces mPrice.
     */
    @Override
    public void onPriceSelected(Price priceToConvert) {
        mPrice = priceToConvert.convertToCurrency(
                mDocument.getCurrentCurrency(CurrentUser.INSTANCE.getSettings().getCompanyCurrency())).getValue();
        recalculateSum();
    }

    @Override
    public void onTextFieldChanged(DocumentPositionEditor.EditorField field, String text) {

        switch (field) {
            case QUANTITY: {
                if (text != null && !TextUtils.isEmpty(text)) {
                    // A decimal comma is read as a point and a lone separator counts as 0; null or
                    // empty text resets the quantity to 1.
                    String quantityText = text.replace(",", ".");
                    mQuantity = new BigDecimal(quantityText.equals(".") ? "0" : quantityText);
                } else {
                    mQuantity = new BigDecimal(1);
                }
                break;
            }

            // In markup mode the entered figure is negated: "50%" gives mDiscount -50.
            // Out-of-range input is clamped and the clamped value is shown back, e.g. a 150
            // discount becomes 100 and a 20000 markup becomes -10000, displayed as 10000.
            case DISCOUNT: {
                if (text != null && !TextUtils.isEmpty(text)) {

                    String textNoPercent = text.replace("%", "");
                    // Text that is only "%", "," or "." is read as 0.
                    if (TextUtils.isEmpty(textNoPercent) || textNoPercent.equals(",") || textNoPercent.equals(".")) {
                        textNoPercent = "0";
                    }
                    textNoPercent = textNoPercent.replace(",", ".");

                    // A markup is kept as a negative discount
                    if (!TextUtils.isEmpty(textNoPercent)) {
                        if (mDiscountSelected)
                            mDiscount = new BigDecimal(textNoPercent);
                        else
                            mDiscount = BigDecimal.ZERO.subtract(new BigDecimal(textNoPercent));
                    } else {
                        mDiscount = new BigDecimal(0);
                    }

                    if (mDiscountSelected && mDiscount.compareTo(MAX_DISCOUNT) > 0) {
                        mDiscount = MAX_DISCOUNT;
                        mView.showDiscount(MAX_DISCOUNT);
                    } else if (mDiscount.compareTo(BigDecimal.ZERO.subtract(MAX_MARKUP)) < 0) {
                        mDiscount = BigDecimal.ZERO.subtract(MAX_MARKUP);
                        mView.showDiscount(MAX_MARKUP);

                    }
                } else {
                    mDiscount = new BigDecimal(0);
                }
                break;
            }
            default: {
                break;
            }
        }
        recalculateSum();

    }

    /**
     * The sign flips only when the mode really changes, so repeated calls with the same value
     * leave mDiscount alone. The first argument to setDiscountMarkupLimits is 0 for discount and 1
     * for markup.
     */
    public void onDiscountSelectorSwitched(boolean discountEnabled) {

        if (discountEnabled && !mDiscountSelected) {
            mDiscountSelected = true;
            mDiscount = mDiscount.negate();
            mView.setDiscountMarkupLimits(0, MAX_DISCOUNT);
        } else if (!discountEnabled && mDiscountSelected) {
            mDiscountSelected = false;
            mDiscount = mDiscount.negate();
            mView.setDiscountMarkupLimits(1, MAX_MARKUP);
        }
        recalculateSum();
    }

    /**
     * Builds the result from the working fields and keeps id, shipped and assortment from the
     * original position.
     */
    @Override
    public void onFinishEdit(EditorOperation operation) {

        final boolean isReserved = mDocument.isReserved();
        final boolean isTransit = mDocument.isInTransit();

        GenericPosition newPosition;

        switch (mDocument.getId().getType()) {
            // For a customer order the reserve becomes the whole quantity when the document is
            // reserved, otherwise zero.
            case CUSTOMER_ORDER:

                newPosition = new GenericPosition(
                        mPosition.getId(),
                        mPrice,
                        mDiscount,
                        mQuantity,
                        isReserved ? mQuantity : BigDecimal.ZERO,
                        mPosition.getInTrasnit(),
                        mPosition.getShipped(),
                        mVat,
                        mPosition.getAssortment());
                break;

            // For a purchase order in-transit becomes the whole quantity when the document is in
            // transit, otherwise zero.
            case PURCHASE_ORDER:
                newPosition = new GenericPosition(mPosition.getId(),
                        mPrice,
                        mDiscount,
                        mQuantity,
                        mPosition.getReserve(),
                        isTransit ? mQuantity : BigDecimal.ZERO,
                        mPosition.getShipped(), mVat,
                        mPosition.getAssortment());
                break;

            // Other document types keep the position's reserve and in-transit unchanged.
            default:
                newPosition = new GenericPosition(mPosition.getId(),
                        mPrice,
                        mDiscount,
                        mQuantity,
                        mPosition.getReserve(),
                        mPosition.getInTrasnit(),
                        mPosition.getShipped(),
                        mVat,
                        mPosition.getAssortment());
                break;
        }

        mView.finishOperation(newPosition, mPositionIndex, mStocks, operation);
    }

    /**
     * Free stock is stock minus reserve. Example: need 5, stock 10, reserve 7 leaves 3 free, too
     * few; with 4 in transit 10+4-7=7 covers it, so AVAILIBALE_TRANSIT.
     */
    private Availability calculateAvailability(BigDecimal needToShip,
                                               BigDecimal stock,
                                               BigDecimal reserve,
                                               BigDecimal inTransit) {
        if (needToShip.compareTo(stock.subtract(reserve)) <= 0)
            return Availability.AVAILIBALE;
        else if (needToShip.compareTo(stock.add(inTransit).subtract(reserve)) <= 0)
            return Availability.AVAILIBALE_TRANSIT;
        else
            return Availability.NOT_AVAILIBALE;
    }

    /**
     * Uses the edited quantity less what is already shipped; mStock must already be set by
     * getStocks.
     */
    private void recalculateSum() {
        mAvailability = calculateAvailability(needToShip(mQuantity, mPosition.getShipped()), mStock.getStockVal(), mStock.getReserveVal(), mStock.getInTransitVal());

        try {
            mView.populateView(new ViewModelMapper(
                    mQuantity,
                    mDiscount,
                    mPrice,
                    mVat).apply(mPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
        showStocks();
    }

    /**
     * Services never show stocks; other assortment types show them according to the document type.
     */
    private void showStocks() {

        switch (mPosition.getAssortment().getId().getType()) {
            case SERVICE:
                mView.hideStocks();
                break;
            default:
                showStocksSelector(mDocument.getId().getType());
                break;
        }
    }

    /**
     * A customer order shows quantity with stock, reserve and in-transit; a demand shows those
     * three without quantity; other types hide the panel.
     */
    private void showStocksSelector(EntityType id) {
        switch (id) {
            case CUSTOMER_ORDER:
                mView.showStocks(mStock.getQuantityVal().toString(),
                        mStock.getStockVal().toString(),
                        mStock.getReserveVal().toString(),
                        mStock.getInTransitVal().toString(),
                        mAvailability);
                break;
            case DEMAND:
                mView.showStocksDemand(mStock.getStockVal().toString(),
                        mStock.getReserveVal().toString(),
                        mStock.getInTransitVal().toString(),
                        mAvailability);
                break;
            default:
                mView.hideStocks();
        }
    }

    @Override
    public void onSwipeRefresh() {
        subscribe();
    }
}
