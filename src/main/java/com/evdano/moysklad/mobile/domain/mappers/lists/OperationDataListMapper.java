/*
 * Maps a paged list of operation documents into IOperation objects relative to a root document
 * type. One NewOperationMapper, built for that root type in the constructor, serves as the map
 * function for every row.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.NewDocumentTO;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewOperationMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class OperationDataListMapper implements Function<DataList<NewDocumentTO>, List<IOperation>> {
    private final NewOperationMapper mMapper;
    private final EntityType mRootDocument;

    public OperationDataListMapper(EntityType inRootDocument) {
        mRootDocument = inRootDocument;
        // The root document type is fixed at construction, so one instance maps operations for
        // that root type only.
        mMapper = new NewOperationMapper(inRootDocument);
    }

    @Override
    public List<IOperation> apply(DataList<NewDocumentTO> inOperations) throws Exception {
        // A null page and null rows both yield null; an empty row list yields an empty list.
        if (inOperations == null || inOperations.getRows() == null) return null;
        // The mapper instance is itself the map function and is shared across rows and calls.
        // Results keep row order, and the first failure aborts the list.
        return Observable.fromIterable(inOperations.getRows())
                .map(mMapper)
                .toList().blockingGet();
    }
}
