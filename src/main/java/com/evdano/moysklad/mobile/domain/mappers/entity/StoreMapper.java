/*
 * Converts a StoreTO into a Store, resolving its meta to an Id and parsing the string id and
 * account id as UUIDs.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.StoreTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Store;

import io.reactivex.functions.Function;

import java.util.UUID;

@Deprecated
public class StoreMapper implements Function<StoreTO, Store> {
    private MetaMapper mMapper = new MetaMapper();

    @Override
    public Store apply(StoreTO to) throws Exception {
        if (to == null) return null;
        Id id = mMapper.apply(to.getMeta());
        // A store with no resolvable meta id or no name is treated as absent and mapped to null,
        // so callers must handle null even for non-null input.
        if (id == null || to.getName() == null) return null;
        // A malformed id makes UUID.fromString throw out of apply.
        return new Store(
                id,
                to.getAddress(),
                to.getPathName(),
                to.getName(),
                to.getDescription(),
                to.getCode(),
                to.getId() != null ? UUID.fromString(to.getId()) : null,
                to.getAccountId() != null ? UUID.fromString(to.getAccountId()) : null
        );
    }
}
