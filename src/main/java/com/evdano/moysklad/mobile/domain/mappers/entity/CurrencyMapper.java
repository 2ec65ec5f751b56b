/*
 * Converts a currency transfer object into a Currency whose rate is normalised by multiplicity and
 * direction, with the meta, name, code and default flag carried over.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Currency;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CurrencyMapper implements Function<CurrencyTO, Currency> {
    @Override
    public Currency apply(CurrencyTO currencyTO) throws Exception {
        if (currencyTO == null) return null;
        BigDecimal convertedRate = BigDecimal.ONE;
        // Indirect rates are inverted: rate 2 with multiplicity 10 gives 1 / 2 = 0.5, times 10 =
        // 5. A null indirect flag is treated as direct.
        if (currencyTO.getIndirect() != null && currencyTO.getIndirect()) {
            if (currencyTO.getRate() != null) {
                convertedRate = BigDecimal.ONE.divide(currencyTO.getRate(), 20, RoundingMode.HALF_UP)
                        .multiply(currencyTO.getMultiplicity());
            }
        } else {
            if (currencyTO.getRate() != null) {
                // Direct rates are divided by multiplicity: rate 75 with multiplicity 100 gives
                // 0.75. Both branches keep 20 decimal places rounded half up, and a null rate
                // leaves the rate at one.
                convertedRate = currencyTO.getRate().divide(currencyTO.getMultiplicity(), 20, BigDecimal.ROUND_HALF_UP);
            }
        }
        return new Currency(new MetaMapper().apply(currencyTO.getMeta()), convertedRate, currencyTO.getName(), null, currencyTO.getCode(), currencyTO.isDefault());
    }
}
