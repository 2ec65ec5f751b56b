/*
 * Wraps a bare BigDecimal amount in a Price tagged with a fixed minimum-price label; a null amount
 * gives null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.model.common.Price;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

@Deprecated
public class MinPriceMapper implements Function<BigDecimal, Price> {

    @Override
    public Price apply(BigDecimal minPriceTO) throws Exception {
        if (minPriceTO == null) return null;

        Price price = new Price();
        // The label is a constant literal and is not taken from any input.
        price.setPriceType("Минимальная цена");
        price.setValue(minPriceTO);

        return price;
    }
}
