/*
 * Maps one sale price entry to a Price, copying the value and price type and converting the
 * currency through CurrencyMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.SalePricesItemTO;
import com.evdano.moysklad.mobile.domain.model.common.Price;

import io.reactivex.functions.Function;

@Deprecated
public class SalePriceMapper implements Function<SalePricesItemTO, Price> {
    @Override
    public Price apply(SalePricesItemTO salePricesTO) throws Exception {
        if (salePricesTO == null) return null;
        Price price = new Price();
        price.setValue(salePricesTO.getValue());
        // When the entry has no currency, none is set and Price keeps its default.
        if (salePricesTO.getCurrency() != null)
            price.setCurrency(new CurrencyMapper().apply(salePricesTO.getCurrency()));
        price.setPriceType(salePricesTO.getPriceType());
        return price;
    }
}
