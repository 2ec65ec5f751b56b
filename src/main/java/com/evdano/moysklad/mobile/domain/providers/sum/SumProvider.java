/*
 * Converts the sum and paid sum of a document or operation into the account currency and derives
 * the unpaid amount; both methods return a new SumModel, dividing by the account rate with scale
 * zero and HALF_UP rounding.
 */
package com.evdano.moysklad.mobile.domain.providers.sum;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SumProvider {
    public static SumModel recalculateSumForOperation(Currency accountCurrency, Currency comparedCurrency, IOperation op) {
        SumModel model = new SumModel();

        // The fallback keeps the rate lookups below from dereferencing a null account currency.
        if (null == accountCurrency)
            accountCurrency = comparedCurrency;

        // A retail shift without its own currency uses the compared currency.
        Currency docCurrency = null != op.getCurrency() ?
                op.getCurrency() :
                op.getId().getType() == EntityType.RETAIL_SHIFT ? comparedCurrency : accountCurrency;

        // сумма к оплате
        model.toPay = op.getSum().multiply(docCurrency.getRate()).divide(accountCurrency.getRate(), 0, RoundingMode.HALF_UP);
        // оплаченная сумма
        BigDecimal payedSum = op.getPayedSum().multiply(comparedCurrency.getRate()).divide(accountCurrency.getRate(), 0, RoundingMode.HALF_UP);
        // неоплаченная сумма
        model.unpaid = model.toPay.subtract(payedSum);
        // уже оплаченная сумма
        model.alreadyPaid = op.getLinkedSum();

        // Example: sum 1000, document rate 2 and account rate 3 give 2000/3 = 666.67, rounded to
        // 667; a paid sum of 300 at compared and account rate 3 stays 300, so unpaid is 367.
        return model;
    }

    /**
     * Here accountCurrency must be non-null and alreadyPaid stays null, so calling totalToPayForOp
     * on this result throws NullPointerException.
     */
    @Deprecated
    public static SumModel recalculateSum(Currency accountCurrency, Currency comparedCurrency, IDocSlim doc) {
        SumModel model = new SumModel();

        Currency docCurrency = null != doc.getCurrency() ?
                doc.getCurrency() :
                accountCurrency;

        // сумма к оплате
        model.toPay = doc.getSum().multiply(docCurrency.getRate()).divide(accountCurrency.getRate(), 0, RoundingMode.HALF_UP);
        // оплаченная сумма
        BigDecimal payedSum = doc.getPayedSum().multiply(comparedCurrency.getRate()).divide(accountCurrency.getRate(), 0, RoundingMode.HALF_UP);
        // неоплаченная сумма
        model.unpaid = model.toPay.subtract(payedSum);
        model.alreadyPaid = null;

        return model;
    }
}
