/*
 * Converts a list of attribute transfer objects into domain AttributeMetadata objects, one for
 * each element and in input order, passing every element to a single reused
 * AttributeMetadataMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.AttributeMetadataMapper;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AttributeMetadatasMapper implements Function<List<AttributesItemTO>, List<AttributeMetadata>>{

    private AttributeMetadataMapper mMapper = new AttributeMetadataMapper();

    @Override
    public List<AttributeMetadata> apply(List<AttributesItemTO> itemTOS) throws Exception {
        // A null input gives a new empty list, not null, so callers can iterate over the result
        // without a null check.
        if (itemTOS == null) {
            return new ArrayList<>();
        }

        // blockingGet runs the stream synchronously on the calling thread. An exception thrown by
        // the element mapper comes out of this call, so one failing element fails the whole
        // conversion.
        return Observable.fromIterable(itemTOS)
                .map(attributesItemTO -> mMapper.apply(attributesItemTO))
                .toList()
                .blockingGet();
    }

}
