/*
 * Reduces each price type to a TypeName carrying only its name and keeps the input order.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.PriceTypeTO;
import com.evdano.moysklad.mobile.domain.model.common.TypeName;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class MetadataPriceTypesMapper implements Function<List<PriceTypeTO>, List<TypeName>> {
    @Override
    public List<TypeName> apply(List<PriceTypeTO> in) throws Exception {
        // A null list yields null; an empty list yields an empty list.
        if (in == null) return null;


        // Only the name is read from each price type; any other field is dropped.
        return Observable.fromIterable(in)
                .map(to -> new TypeName(to.getName()))
                .toList().blockingGet();
    }
}
