/*
 * Converts a DataList page of document position transfer objects into GenericPosition objects.
 * Every row goes through one DocumentPositionMapper bound to the document type given at
 * construction.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentPositionMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@Deprecated()
public class DocPositionsMapper implements Function<DataList<PositionTO>, List<GenericPosition>> {

    /**
     * The document type is fixed per instance and used only to configure mDocPosMapper.
     */
    private EntityType mDocType;
    private DocumentPositionMapper mDocPosMapper;

    /**
     * Builds the position mapper once here, so every apply call maps positions for this same
     * document type.
     */
    public DocPositionsMapper(EntityType docType) {
        mDocType = docType;
        mDocPosMapper = new DocumentPositionMapper(mDocType);
    }

    @Override
    public List<GenericPosition> apply(DataList<PositionTO> positionTODataList) throws Exception {
        // A null page or null rows return null, not an empty list.
        if (positionTODataList == null || positionTODataList.getRows() == null) {
            return null;
        }

        // Positions keep their row order. blockingGet runs the mapping synchronously and rethrows
        // a failure from the position mapper, aborting the whole list.
        return Observable.fromIterable(positionTODataList.getRows())
                .map(positionTO -> mDocPosMapper.apply(positionTO))
                .toList()
                .blockingGet();
    }

}
