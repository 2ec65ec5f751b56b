/*
 * Converts a list of pack items into domain Pack objects through one PackMapper created per
 * instance.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.PacksItemTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.PackMapper;
import com.evdano.moysklad.mobile.domain.model.common.Pack;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class PacksListMapper implements Function<List<PacksItemTO>, List<Pack>> {

    /**
     * Package-private and reused for every element and call.
     */
    PackMapper mMapper;

    public PacksListMapper() {
        mMapper = new PackMapper();
    }

    @Override
    public List<Pack> apply(List<PacksItemTO> in) throws Exception {
        // A null list returns null; an empty one returns an empty list.
        if (in == null) return null;

        // Items are mapped synchronously in order, and an exception from PackMapper aborts the
        // whole list.
        return Observable.fromIterable(in)
                .map(item -> mMapper.apply(item))
                .toList().blockingGet();
    }
}
