/*
 * Converts a paged list of document positions into domain DocumentPosition objects. Each row
 * passes through one DocPositionMapper, which is built once for the document's EntityType and
 * reused for every row.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.DocPositionMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class DocumentPositionsMapper implements Function<DataList<PositionTO>, List<DocumentPosition>> {
    /**
     * The mapper is created once per instance and fixed to the entity type given to the
     * constructor.
     */
    private DocPositionMapper docPositionMapper;

    public DocumentPositionsMapper(EntityType entityType) {
        docPositionMapper = new DocPositionMapper(entityType);
    }

    @Override
    public List<DocumentPosition> apply(DataList<PositionTO> inPositions) throws Exception {
        // A null list and a list with null rows both yield null instead of an empty list.
        if (inPositions == null || inPositions.getRows() == null) return null;

        // Rows are mapped synchronously, in order. The same DocPositionMapper handles every row,
        // and the first exception aborts the whole list.
        return Observable.fromIterable(inPositions.getRows())
                .map(to -> docPositionMapper.apply(to))
                .toList().blockingGet();
    }
}
