/*
 * Converts product sales report rows into display models for the product sales list. Each model
 * holds the assortment title string, the name, a small image link, and two formatted statistic
 * values chosen by the left and right parameters given at construction. The class implements an
 * RxJava Function so it can be passed to a map step. Inside, the input goes through an Observable
 * and the call blocks until the mapped list is collected, so apply runs synchronously on the
 * calling thread and keeps the input order. generateValue chooses the source field and the
 * formatter for each parameter.
 */
package com.evdano.moysklad.mobile.view.statistics.productsales;

import android.util.Pair;

import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.ProductSales;
import com.evdano.moysklad.mobile.domain.utils.AssortmentTitleKt;
import com.evdano.moysklad.mobile.view.statistics.sales.Parameter;
import com.evdano.moysklad.mobile.view.statistics.sales.ProductSalesViewModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.List;

public class ProductSalesViewModelMapper implements Function<List<ProductSales>, List<ProductSalesViewModel>> {
    /**
     * Selects which statistic fills the first and the second slot of each row's value Pair.
     */
    private final Parameter mLeft;
    private final Parameter mRight;

    ProductSalesViewModelMapper(Parameter left, Parameter right){
        mLeft = left;
        mRight = right;
    }

    @Override
    public List<ProductSalesViewModel> apply(List<ProductSales> productSales) throws Exception {
        // An empty input gives an empty list, and an exception thrown while mapping a row surfaces
        // from blockingGet instead of giving a partial list.
        return Observable.fromIterable(productSales)
                .map(new Function<ProductSales, ProductSalesViewModel>() {
                    @Override
                    public ProductSalesViewModel apply(ProductSales op) throws Exception {

                        String leftStatistics = generateValue(op, mLeft);
                        String rightStatistics = generateValue(op, mRight);

                        String name = op.getAssortment().getName();
                        String code = AssortmentTitleKt.generateAssortmentTitleString(op.getAssortment().getId().getType(), op.getAssortment().getCode(), op.getAssortment().getArticle(), op.getAssortment().getName());
                        // Products without an image get a null link rather than a failure.
                        String imageUrl = op.getAssortment().getImage()!= null ? op.getAssortment().getImage().getTinyHref() : null;
                        // The first element of the Pair is always the left parameter's value and
                        // the second is the right one's.
                        Pair<String,String> parameters = new Pair<>(leftStatistics, rightStatistics);
                        return new ProductSalesViewModel(code, name, imageUrl, parameters);
                    }
                }).toList().blockingGet();
    }

    /**
     * Money fields go through formatJustPriceDividedByHundred and quantity fields through
     * QuantityFormatter, so each parameter has to be paired with the matching formatter.
     */
    private String generateValue(ProductSales productSales, Parameter parameter) {
        switch (parameter) {
            case SELL_COST:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getSellCost());
            case SELL_COST_SUM:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getSellCostSum());
            case SELL_PRICE:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getSellPrice());
            case SELL_SUM:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getSellSum());
            case SELL_QUANTITY:
                return QuantityFormatter.format(productSales.getSellQuantity());
            case RETURN_COST:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getReturnCost());
            case RETURN_COST_SUM:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getReturnCostSum());
            case RETURN_PRICE:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getReturnPrice());
            case RETURN_SUM:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getReturnSum());
            case RETURN_QUANTITY:
                return QuantityFormatter.format(productSales.getReturnQuantity());
            case PROFIT:
                return StringFormatter.formatJustPriceDividedByHundred(productSales.getProfit());
            case MARGIN:
                // Margin is scaled by 100 before formatting and then given a percent sign, so a
                // margin of 0.25 becomes 25 followed by "%".
                return QuantityFormatter.format(productSales.getMargin().multiply(new BigDecimal(100))) + "%";
            default:
                // Any parameter not listed here yields null, and that null is placed into the Pair
                // as is.
                return null;
        }
    }
}
