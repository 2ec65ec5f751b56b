/*
 * Maps a PacksItemTO to a Pack, carrying over id and quantity and converting the unit of measure
 * with UomMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.PacksItemTO;
import com.evdano.moysklad.mobile.domain.model.common.Pack;

import io.reactivex.functions.Function;

public class PackMapper implements Function<PacksItemTO, Pack> {
    @Override
    public Pack apply(PacksItemTO packsItemTO) throws Exception {
        if (packsItemTO == null) return null;
        return new Pack(
                packsItemTO.getId(),
                new UomMapper().apply(packsItemTO.getUom()),
                packsItemTO.getQuantity()
        );
    }
}
