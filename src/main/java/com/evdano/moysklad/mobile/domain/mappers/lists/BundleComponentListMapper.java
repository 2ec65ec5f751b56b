/*
 * Builds BundleComponent domain objects from a DataList page of component transfer objects. Each
 * row's id and account id are parsed as UUIDs, and each row's assortment is mapped twice: its meta
 * through MetaMapper and the whole assortment through AssortmentMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.ComponentTO;
import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.AssortmentMapper;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@Deprecated
public class BundleComponentListMapper implements Function<DataList<ComponentTO>, List<BundleComponent>> {

    @Override
    public List<BundleComponent> apply(DataList<ComponentTO> componentDataList) throws Exception {

        // A null page or null rows give an empty list, not null.
        if (componentDataList == null || componentDataList.getRows() == null) {
            return new ArrayList<>();
        } else {
            // For each row, UUID.fromString throws on a malformed or null id, and getAssortment
            // must return non-null because both mappings dereference it. Any such failure is
            // rethrown by blockingGet and aborts the whole list. New MetaMapper and
            // AssortmentMapper instances are created for every row.
            return Observable.fromIterable(componentDataList.getRows())
                    .map(componentTO -> new BundleComponent(
                            UUID.fromString(componentTO.getId()),
                            UUID.fromString(componentTO.getAccountId()),
                            componentTO.getQuantity(),
                            new MetaMapper().apply(componentTO.getAssortment().getMeta()),
                            new AssortmentMapper().apply(componentTO.getAssortment())
                    )).toList().blockingGet();
        }
    }
}
