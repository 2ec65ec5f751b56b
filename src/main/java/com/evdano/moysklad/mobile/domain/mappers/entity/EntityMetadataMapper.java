/*
 * Builds the domain EntityMetadata from one metadata transfer object by running list mappers over
 * its states, attribute rows and characteristics. It then copies the shared-creation flag as is.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.EntityMetadataTO;
import com.evdano.moysklad.mobile.domain.mappers.lists.AttributeMetadatasMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CharacteristicsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StatesMapper;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;

import io.reactivex.functions.Function;

import java.util.ArrayList;

public class EntityMetadataMapper implements Function<EntityMetadataTO, EntityMetadata> {

    @Override
    public EntityMetadata apply(EntityMetadataTO entityMetadataTO) throws Exception {
        // The input must be non-null, because its getters are called without a check.
        EntityMetadata metadata = new EntityMetadata();
        metadata.setStates((ArrayList) new StatesMapper().apply(entityMetadataTO.getStates()));
        // Attributes arrive wrapped in a container whose rows are what get mapped; when the
        // container is absent, setAttributes is skipped and the metadata keeps its default
        // attributes.
        if(entityMetadataTO.getAttributes() != null) {
            metadata.setAttributes((ArrayList) new AttributeMetadatasMapper().apply(entityMetadataTO.getAttributes().getRows()));
        }
        // Each list mapper is created anew on every call, so no mapper instance is shared between
        // calls.
        metadata.setCharacteristics(new CharacteristicsMapper().apply(entityMetadataTO.getCharacteristics()));
        metadata.setCreateShared(entityMetadataTO.getCreateShared());

        return metadata;
    }
}
