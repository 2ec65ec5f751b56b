/*
 * Converts a bundle overhead DTO to its domain form by running its currency through CurrencyMapper
 * and copying the value unchanged; a null DTO yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.BundleOverheadTO;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleOverhead;

import io.reactivex.functions.Function;

public class BundleOverheadMapper implements Function<BundleOverheadTO, BundleOverhead> {

    @Override
    public BundleOverhead apply(BundleOverheadTO dto) throws Exception {
        if (dto == null) {
            return null;
        }

        BundleOverhead bundleOverhead = new BundleOverhead(
                new CurrencyMapper().apply(dto.getCurrency()),
                dto.getValue()
        );

        return bundleOverhead;
    }
}
