/*
 * Builds a domain Price from a purchase-price DTO, copying only the value and currency; null input
 * yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO;
import com.evdano.moysklad.mobile.domain.model.common.Price;

import io.reactivex.functions.Function;

@Deprecated
public class BuyPriceMapper implements Function<PriceTO, Price> {

    @Override
    public Price apply(PriceTO dto) throws Exception {
        if (dto == null) return null;

        Price price = new Price();
        // The price type is a fixed label rather than a value from the DTO, so every price from
        // this mapper has the same type.
        price.setPriceType("Цена закупки");
        price.setValue(dto.getValue());
        // The currency is left unset when the DTO has none.
        if (dto.getCurrency() != null) {
            price.setCurrency(new CurrencyMapper().apply(dto.getCurrency()));
        }

        return price;
    }
}
