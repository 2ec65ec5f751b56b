/*
 * Converts a RateTO into a Currency, working out the exchange rate from the nested currency's rate
 * and multiplicity and reusing its meta, name, code and default flag.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Currency;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

/**
 * Returns null when the TO or its currency is absent, and otherwise a new Currency whose rate
 * defaults to one.
 */
@kotlin.Deprecated(message = "use NewOperationCurrencyMapper")
public class OperationCurrencyMapper implements Function<RateTO, Currency> {

    @Override
    public Currency apply(final RateTO t) throws Exception {
        if (t == null || t.getCurrency() == null) {
            return null;
        }
        // The rate stays one unless the TO has no value and the currency has a rate. Divisions use
        // scale 20 and BigDecimal mode 4 (half-up).
        BigDecimal rate = BigDecimal.ONE;
        if (t.getCurrency().getIndirect() != null && t.getCurrency().getIndirect()) {
            // Indirect quote: invert, then divide by multiplicity. Rate 2, multiplicity 10 gives
            // 1/2 = 0.5, then 0.05.
            if (t.getValue() == null && t.getCurrency() != null && t.getCurrency().getRate() != null) {
                rate = BigDecimal.ONE.divide(t.getCurrency().getRate(), 20, 4).divide(t.getCurrency().getMultiplicity(), 20, 4);
            }
        } else {
            if (t.getValue() == null && t.getCurrency() != null && t.getCurrency().getRate() != null) {
                // Direct quote: rate 75, multiplicity 100 gives 0.75. A null indirect flag takes
                // this branch.
                rate = t.getCurrency().getRate().divide(t.getCurrency().getMultiplicity(), 20, 4);
            }
        }


        return new Currency(
                new MetaMapper().apply(t.getCurrency().getMeta()),
                rate,
                t.getCurrency().getName(),
                null,
                t.getCurrency().getCode(),
                t.getCurrency().isDefault()
        );
    }
}
