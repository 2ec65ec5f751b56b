/*
 * Builds display rows and money totals for a document's positions. Callers construct it with the
 * document type, positions, stock lists and VAT and applicable flags, and may adjust VAT with the
 * chained setters. They then call create(), which runs makeCalculation. That pass picks a stock
 * presentation for the type from PositionStockPresenter, computes each position's sum and VAT,
 * refills the row list and stores both totals. generateVMPositions and the total getters only
 * return what the last create() produced; before that the list is empty and both totals are zero.
 */
package com.evdano.moysklad.mobile.view.document;

import androidx.core.util.Pair;

import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.common.utils.PositionsUtils;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocMovePositionViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DocumentPositionManager {
    private EntityType mType;
    private List<GenericPosition> mPositions;
    private List<Stock> mStocks;
    //for move
    private List<Stock> mTargetStock;

    private boolean mVatIncluded = false;
    private boolean mVatEnabled = false;
    /**
     * These two flags are only stored and returned; makeCalculation never reads them.
     */
    @Deprecated
    private boolean mIsReserved = true;
    @Deprecated
    private boolean mIsInTransit = false;
    /**
     * Passed to the stock presenter only for store documents, which is the only place it feeds in;
     * it also picks the unapplied-store and applied-sales-return branches.
     */
    private boolean mIsApplicable = true;

    /**
     * Set by create(), already divided by 100.
     */
    private BigDecimal mTotalSum = BigDecimal.ZERO;
    private BigDecimal mTotalVatSum = BigDecimal.ZERO;

    /**
     * Reused across create() calls: it is cleared and refilled, so a list returned earlier by
     * generateVMPositions shows the new rows.
     */
    private List<DocPositionViewModel> vmPositions = new ArrayList<>();


    /**
     * for move
     */
    public DocumentPositionManager(EntityType type, List<GenericPosition> positions, List<Stock> stocks,
                            List<Stock> targetStocks, boolean isVatEnabled, boolean isVatIncluded, boolean isApplicable) {
        // The lists are kept by reference as passed; the target stock list feeds presentMoveStock
        // when the type is MOVE.
        mType = type;
        mPositions = positions;
        mStocks = stocks;
        mTargetStock = targetStocks;
        mVatEnabled = isVatEnabled;
        mVatIncluded = isVatIncluded;
        mIsApplicable = isApplicable;
    }

    public DocumentPositionManager(EntityType type, List<GenericPosition> positions, List<Stock> stocks,
                            boolean isVatEnabled, boolean isVatIncluded, boolean isApplicable) {
        // Leaves the target stock null.
        mType = type;
        mPositions = positions;
        mStocks = stocks;
        mVatEnabled = isVatEnabled;
        mVatIncluded = isVatIncluded;
        mIsApplicable = isApplicable;
    }

    public BigDecimal getTotalSum() {
        return mTotalSum;
    }

    public BigDecimal getTotalVatSum() {
        return mTotalVatSum;
    }

    public DocumentPositionManager setVatEnabled(boolean isVatEnabled) {
        // Takes effect only on the next create(); totals that were already computed stay as they
        // are.
        mVatEnabled = isVatEnabled;
        return this;
    }

    public DocumentPositionManager setVatIncluded(boolean isVatIncluded) {
        mVatIncluded = isVatIncluded;
        return this;
    }

    @Deprecated
    public boolean isInReserve() {
        return mIsReserved;
    }

    @Deprecated
    public boolean isInTransit() {
        return mIsInTransit;
    }

    public DocumentPositionManager setIsReserved(boolean isReserved) {
        // Changes only what the deprecated getter returns.
        mIsReserved = isReserved;
        return this;
    }

    public DocumentPositionManager setIsInTransit(boolean isInTransit) {
        mIsInTransit = isInTransit;
        return this;
    }

    public DocumentPositionManager create() {
        // Recomputes everything from the current fields, so call it again after any setter.
        makeCalculation();
        return this;
    }

    public List<DocPositionViewModel> generateVMPositions() {
        // Returns the internal list filled by the last create(), not a copy.
        return vmPositions;
    }

    private void makeCalculation() {
        BigDecimal totalSum = BigDecimal.ZERO;
        BigDecimal totalVatSum = BigDecimal.ZERO;
        // Used as the base of the VAT-included divisor and as the final divisor for both totals.
        BigDecimal oneHundred = new BigDecimal(100);

        // Store documents use their own applicable flag; any other type is presented as
        // applicable.
        boolean isApplicable = (MsSupportedTypesProvider.isStoreDocument(mType)) ? mIsApplicable : true;
        // Base stock rows, one per position; a null position list is passed to the presenter as an
        // empty one.
        List<PositionStockPresenter.StockRepresentation> stockPresentation = PositionStockPresenter.Companion
                .presentStock(new PositionStockPresenter.DocumentInfo(isApplicable, mType),
                        (mPositions != null) ? mPositions : new ArrayList<>(),
                        mStocks);

        // At most one branch applies. MOVE builds source and target pairs, and the loop then uses
        // those pairs instead of the base rows. An unapplied store document replaces the base rows
        // with store stock. An applied sales return refines the base rows.
        List<Pair<PositionStockPresenter.StockRepresentation, PositionStockPresenter.StockRepresentation>> moveStock = null;
        if (mType == EntityType.MOVE) {
            moveStock = PositionStockPresenter.Companion
                    .presentMoveStock((mPositions != null) ? mPositions : new ArrayList<>(),
                            mStocks,
                            mTargetStock);
        } else if (!mIsApplicable && MsSupportedTypesProvider.isStoreDocument(mType)) {
            stockPresentation = PositionStockPresenter.Companion
                    .presentStoreStock((mPositions != null) ? mPositions : new ArrayList<>(), mStocks);
        } else if (mIsApplicable && mType == EntityType.SALES_RETURN) {
            stockPresentation = PositionStockPresenter.Companion
                    .presentAppliedSalesReturnStock((mPositions != null) ? mPositions : new ArrayList<>(),
                            mStocks, stockPresentation);
        }

        // Cleared first so repeated create() calls do not append duplicate rows.
        vmPositions.clear();

        for (int i = 0; i < mPositions.size(); i++) {
            GenericPosition currentPosition = mPositions.get(i);
            // Entry i of the stock list belongs to position i, so the presenter lists must keep
            // the order and length of the positions.
            PositionStockPresenter.StockRepresentation vmStockRep = stockPresentation.get(i);
            PositionStockPresenter.StockRepresentation targetStock = null;
            if (mType == EntityType.MOVE) {
                // For MOVE the first element of the pair is source stock and the second is
                // destination stock.
                vmStockRep = moveStock.get(i).first;
                targetStock = moveStock.get(i).second;
            }

            // A null quantity counts as zero for the sum.
            BigDecimal quantity = currentPosition.getQuantity() == null ? BigDecimal.ZERO : currentPosition.getQuantity();
            BigDecimal vatPercent = new BigDecimal(currentPosition.getVat());

            BigDecimal price = PositionsUtils.getActualPricePerUnit(currentPosition);
            BigDecimal sum = price.multiply(quantity);
            BigDecimal vatSum = BigDecimal.ZERO;

            if (mVatEnabled) {
                // With VAT included, the sum already contains tax, so VAT is extracted from it: a
                // sum of 11800 at 18 percent gives 11800*18/118 = 1800, and the sum stays 11800.
                // Otherwise VAT is added on top: 10000 at 18 percent gives 1800, and the sum
                // becomes 11800. Both divisions are done in double.
                if (mVatIncluded) {
                    final double vatCoefficient = vatPercent.add(oneHundred).doubleValue();
                    vatSum = new BigDecimal(sum.multiply(vatPercent).doubleValue() / vatCoefficient);
                } else {
                    vatSum = new BigDecimal(sum.multiply(vatPercent).doubleValue() / 100);
                    sum = sum.add(vatSum);
                }
            }

            // Undivided per-position amounts accumulate here; the division by 100 happens once,
            // after the loop.
            totalSum = totalSum.add(sum);
            totalVatSum = totalVatSum.add(vatSum);

            DocPositionViewModel vmPosition;

            // Row building differs by type. Sales returns show the computed unit price and no
            // discount. Moves use the move view model with destination stock. Demand and supply
            // add a marking flag taken from the tracking type. All other types match demand and
            // supply but without that flag.
            switch (mType) {
                case SALES_RETURN:
                    // Each row carries the first image's miniature link, or null when there are no
                    // images. It also carries the remaining quantity (quantity minus shipped) and
                    // an availability computed from stock, reserve and in-transit, with null
                    // values taken as zero.
                    vmPosition = new DocPositionViewModel(
                            currentPosition.getAssortment().generateTitleString(),
                            currentPosition.getAssortment().getId().getType(),
                            currentPosition.getAssortment().getName(),
                            StringFormatter.formatJustPriceDividedByHundred(price),
                            null,
                            StringFormatter.formatJustPriceDividedByHundred(sum),
                            "",
                            currentPosition.getQuantity(),
                            currentPosition.getAssortment().getImages() == null ||
                                    currentPosition.getAssortment().getImages().isEmpty() ?
                                    null :
                                    currentPosition.getAssortment().getImages().get(0).getMiniatureHref(),
                            currentPosition.getQuantity().subtract(currentPosition.getShipped()),
                            vmStockRep.getQuantity(),
                            vmStockRep.getStock(),
                            vmStockRep.getReserve(),
                            vmStockRep.getInTransit(),
                            currentPosition.calculateAvailability(
                                    currentPosition.needToShip(),
                                    (vmStockRep.getStock() != null) ? vmStockRep.getStock() :
                                            BigDecimal.ZERO,
                                    (vmStockRep.getReserve() != null) ? vmStockRep.getReserve() :
                                            BigDecimal.ZERO,
                                    (vmStockRep.getInTransit() != null) ? vmStockRep.getInTransit() :
                                            BigDecimal.ZERO));
                    break;
                case MOVE:
                    // Move availability uses only source stock; reserve and in-transit are passed
                    // as zero, and destination stock is shown but not used in the calculation.
                    vmPosition = new DocMovePositionViewModel(
                            currentPosition.getAssortment().generateTitleString(),
                            currentPosition.getAssortment().getId().getType(),
                            currentPosition.getAssortment().getName(),
                            StringFormatter.formatJustPriceDividedByHundred(currentPosition.getPrice()),
                            null,
                            StringFormatter.formatJustPriceDividedByHundred(sum),
                            "",
                            currentPosition.getQuantity(),
                            currentPosition.getAssortment().getImages() == null ||
                                    currentPosition.getAssortment().getImages().isEmpty() ?
                                    null :
                                    currentPosition.getAssortment().getImages().get(0).getMiniatureHref(),
                            currentPosition.getQuantity().subtract(currentPosition.getShipped()),
                            vmStockRep.getQuantity(),
                            vmStockRep.getStock(),
                            targetStock.getStock(),
                            currentPosition.calculateAvailability(
                                    currentPosition.needToShip(),
                                    (vmStockRep.getStock() != null) ? vmStockRep.getStock() :
                                            BigDecimal.ZERO,
                                    BigDecimal.ZERO,
                                    BigDecimal.ZERO));
                    break;
                case DEMAND: case SUPPLY:
                    // Identical to the default row apart from the trailing marking flag.
                    vmPosition = new DocPositionViewModel(
                            currentPosition.getAssortment().generateTitleString(),
                            currentPosition.getAssortment().getId().getType(),
                            currentPosition.getAssortment().getName(),
                            StringFormatter.formatJustPriceDividedByHundred(currentPosition.getPrice()), //price
                            currentPosition.getDiscount(),
                            StringFormatter.formatJustPriceDividedByHundred(sum),
                            "",
                            currentPosition.getQuantity(),
                            currentPosition.getAssortment().getImages() == null ||
                                    currentPosition.getAssortment().getImages().isEmpty() ?
                                    null :
                                    currentPosition.getAssortment().getImages().get(0).getMiniatureHref(),
                            currentPosition.getQuantity().subtract(currentPosition.getShipped()),
                            vmStockRep.getQuantity(),
                            vmStockRep.getStock(),
                            vmStockRep.getReserve(),
                            vmStockRep.getInTransit(),
                            currentPosition.calculateAvailability(
                                    currentPosition.needToShip(),
                                    (vmStockRep.getStock() != null) ? vmStockRep.getStock() :
                                            BigDecimal.ZERO,
                                    (vmStockRep.getReserve() != null) ? vmStockRep.getReserve() :
                                            BigDecimal.ZERO,
                                    (vmStockRep.getInTransit() != null) ? vmStockRep.getInTransit() :
                                            BigDecimal.ZERO),
                            currentPosition.getAssortment().getTrackingType().isMarkingType());
                    break;
                default:
                    vmPosition = new DocPositionViewModel(
                            currentPosition.getAssortment().generateTitleString(),
                            currentPosition.getAssortment().getId().getType(),
                            currentPosition.getAssortment().getName(),
                            StringFormatter.formatJustPriceDividedByHundred(currentPosition.getPrice()), //price
                            currentPosition.getDiscount(),
                            StringFormatter.formatJustPriceDividedByHundred(sum),
                            "",
                            currentPosition.getQuantity(),
                            currentPosition.getAssortment().getImages() == null ||
                                    currentPosition.getAssortment().getImages().isEmpty() ?
                                    null :
                                    currentPosition.getAssortment().getImages().get(0).getMiniatureHref(),
                            currentPosition.getQuantity().subtract(currentPosition.getShipped()),
                            vmStockRep.getQuantity(),
                            vmStockRep.getStock(),
                            vmStockRep.getReserve(),
                            vmStockRep.getInTransit(),
                            currentPosition.calculateAvailability(
                                    currentPosition.needToShip(),
                                    (vmStockRep.getStock() != null) ? vmStockRep.getStock() :
                                            BigDecimal.ZERO,
                                    (vmStockRep.getReserve() != null) ? vmStockRep.getReserve() :
                                            BigDecimal.ZERO,
                                    (vmStockRep.getInTransit() != null) ? vmStockRep.getInTransit() :
                                            BigDecimal.ZERO));
                    break;
            }

            vmPositions.add(vmPosition);
        }

        // The sum is rounded half-up to 2 decimals, so 11800 becomes 118.00; the VAT total keeps
        // 20 decimals, so 1800 becomes 18 at scale 20.
        mTotalSum = totalSum.divide(oneHundred, 2, BigDecimal.ROUND_HALF_UP);
        mTotalVatSum = totalVatSum.divide(oneHundred, 20, BigDecimal.ROUND_HALF_UP);
    }
}
