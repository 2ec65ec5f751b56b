/*
 * Maps a list of attribute transfer objects to domain Attribute<Object> values, element by element
 * in input order, through one AttributeMapper held for the lifetime of this mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.AttributeMapper;
import com.evdano.moysklad.mobile.domain.model.Attribute;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class AttributesMapper implements Function<List<AttributesItemTO>, List<Attribute<Object>>> {

    private AttributeMapper mMapper = new AttributeMapper();

    @Override
    public List<Attribute<Object>> apply(List<AttributesItemTO> attributesItemTOS) throws Exception {
        // A null input returns null here, not an empty list, so callers must handle a null result.
        if (attributesItemTOS == null) {
            return null;
        }

        // The Rx chain works as a synchronous loop. blockingGet collects every mapped element
        // before returning, and an empty input list yields an empty result.
        return Observable.fromIterable(attributesItemTOS)
                .map(attributesItemTO -> mMapper.apply(attributesItemTO))
                .toList()
                .blockingGet();
    }

}
