/*
 * Maps one API attribute item to its metadata: the meta, an optional custom-entity meta, the raw
 * type string, the required flag and the name. A null item yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;

import io.reactivex.functions.Function;

public class AttributeMetadataMapper implements Function<AttributesItemTO, AttributeMetadata> {

    @Override
    public AttributeMetadata apply(AttributesItemTO attributesItemTO) throws Exception {
        if (attributesItemTO == null) {
            return null;
        }

        // Custom-entity meta is mapped only when present. The last two constructor arguments are
        // always null in this mapper.
        AttributeMetadata attributeMetadata = new AttributeMetadata(
                new MetaMapper().apply(attributesItemTO.getMeta()),
                attributesItemTO.getCustomEntityMeta() != null ?
                        new MetaMapper().apply(attributesItemTO.getCustomEntityMeta()) : null,
                attributesItemTO.getType(),
                attributesItemTO.getRequired(),
                attributesItemTO.getName(),
                null,
                null
        );
        return attributeMetadata;
    }
}
