/*
 * Builds a RetailStore domain object from its transfer object, copying the name and passing id,
 * environment and sync state to their own mappers; a null input gives null.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.RetailStoreTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.EnvironmentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.SyncStateMapper;
import com.evdano.moysklad.mobile.domain.model.common.RetailStore;

import io.reactivex.functions.Function;

public class RetailStoreMapper implements Function<RetailStoreTO, RetailStore> {

    @Override
    public RetailStore apply(RetailStoreTO retailStoreTO) throws Exception {
        if (retailStoreTO == null) return null;

        RetailStore retailStore = new RetailStore();

        // Each call creates new MetaMapper, EnvironmentMapper and SyncStateMapper objects instead
        // of keeping them in fields.
        retailStore.setId(new MetaMapper().apply(retailStoreTO.getMeta()));

        retailStore.setName(retailStoreTO.getName());

        // Environment and sync state are optional: when either is absent its setter is skipped and
        // the RetailStore keeps whatever default it has for that field.
        if (retailStoreTO.getEnvironment() != null) {
            retailStore.setEnvironment(new EnvironmentMapper().apply(retailStoreTO.getEnvironment()));
        }

        if (retailStoreTO.getState() != null) {
            retailStore.setSyncState(new SyncStateMapper().apply(retailStoreTO.getState()));
        }

        return retailStore;
    }
}
