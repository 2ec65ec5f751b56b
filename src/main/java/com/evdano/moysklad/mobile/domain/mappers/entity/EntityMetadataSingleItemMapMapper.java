/*
 * Produces one EntityMetadata from a map of metadata transfer objects. It maps only the value of
 * the first entry the map's iteration yields and ignores the rest, using the same list mappers as
 * EntityMetadataMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.EntityMetadataTO;
import com.evdano.moysklad.mobile.domain.mappers.lists.AttributeMetadatasMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CharacteristicsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StatesMapper;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;

import io.reactivex.functions.Function;

import java.util.Map;

/**
 * Maps only the first entry of the metadata map.
 */
public class EntityMetadataSingleItemMapMapper implements Function<Map<String, EntityMetadataTO>, EntityMetadata> {

    @Override
    public EntityMetadata apply(Map<String, EntityMetadataTO> entityMetadataTOMap) throws Exception {
        // Created before the loop, so an empty map returns a blank EntityMetadata rather than
        // null.
        EntityMetadata entityMetadata = new EntityMetadata();

        // With several entries, which one is taken depends on the map's iteration order; for a
        // HashMap that order is unspecified. The map itself must be non-null.
        for (Map.Entry<String, EntityMetadataTO> entry : entityMetadataTOMap.entrySet()) {
            EntityMetadataTO entityMetadataTO = entry.getValue();

            entityMetadata.setStates(new StatesMapper().apply(entityMetadataTO.getStates()));
            // When the attributes container is absent, the attributes setter is not called.
            if(entityMetadataTO.getAttributes() != null) {
                entityMetadata.setAttributes(new AttributeMetadatasMapper().apply(entityMetadataTO.getAttributes().getRows()));
            }
            entityMetadata.setCharacteristics(new CharacteristicsMapper().apply(entityMetadataTO.getCharacteristics()));
            entityMetadata.setCreateShared(entityMetadataTO.getCreateShared());

            // Leaving after the first entry means later entries can never overwrite the result.
            break;
        }

        return entityMetadata;
    }
}
