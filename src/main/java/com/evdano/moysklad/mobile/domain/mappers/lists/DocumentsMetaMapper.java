/*
 * Converts a list of meta objects into document bases. Each element goes through one shared
 * DocumentMetaMapper, and the results come back synchronously in input order.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class DocumentsMetaMapper implements Function<List<MetaObjectTO>, List<IDocBase>> {
    private DocumentMetaMapper mMapper = new DocumentMetaMapper();

    @Override
    public List<IDocBase> apply(List<MetaObjectTO> inMeta) throws Exception {
        // Unlike most list mappers here, an empty input also returns null, so callers get either
        // null or a non-empty list.
        if (inMeta == null || inMeta.isEmpty()) return null;

        // Blocks until every element is mapped; an exception from any element aborts the whole
        // result.
        return Observable.fromIterable(inMeta)
                .map(meta -> mMapper.apply(meta))
                .toList().blockingGet();
    }
}
