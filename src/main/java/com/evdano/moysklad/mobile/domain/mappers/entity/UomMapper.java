/*
 * Maps a UomTO to a Uom, converting the meta with a MetaMapper kept per instance and copying the
 * name, description and code unchanged.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.UomTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Uom;

import io.reactivex.functions.Function;

public class UomMapper implements Function<UomTO, Uom> {
    private MetaMapper mMapper = new MetaMapper();

    @Override
    public Uom apply(UomTO to) throws Exception {
        // Null input maps to null.
        if (to == null) return null;
        return new Uom(
                mMapper.apply(to.getMeta()),
                to.getName(),
                to.getDescription(),
                to.getCode()
        );
    }
}
