/*
 * Maps one API attribute item to a domain Attribute holding its meta, a type resolved from the raw
 * type string by AttributeType.Companion.getType, the raw value and the name; a null item maps to
 * null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;

import io.reactivex.functions.Function;

@Deprecated
public class AttributeMapper implements Function<AttributesItemTO, Attribute<Object>> {

    @Override
    public Attribute<Object> apply(AttributesItemTO dto) throws Exception {
        if (dto == null) return null;

        return new Attribute<>(new MetaMapper().apply(dto.getMeta()), AttributeType.Companion.getType(dto.getType()), dto.getValue(), dto.getName());
    }
}
