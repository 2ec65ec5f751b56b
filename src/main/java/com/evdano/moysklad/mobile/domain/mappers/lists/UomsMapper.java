/*
 * Converts a page of unit-of-measure transfer objects into Uom models through one shared
 * UomMapper, blocking until all rows are collected.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.UomMapper;
import com.evdano.moysklad.mobile.domain.model.common.Uom;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class UomsMapper implements Function<DataList<UomTO>, List<Uom>> {

    private UomMapper mMapper = new UomMapper();

    @Override
    public List<Uom> apply(DataList<UomTO> list) throws Exception {
        // A null page gives null; rows come back in their original order.
        if (list == null) return null;
        return Observable.fromIterable(list.getRows())
                .map(mMapper)
                .toList()
                .blockingGet();
    }
}
