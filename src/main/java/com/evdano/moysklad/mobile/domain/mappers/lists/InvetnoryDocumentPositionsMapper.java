/*
 * Maps a plain list of positions into DocumentPosition objects for inventory documents. Every
 * element passes through one DocPositionMapper that is fixed to EntityType.INVENTORY.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.DocPositionMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

@Deprecated
public class InvetnoryDocumentPositionsMapper implements Function<List<PositionTO>, List<DocumentPosition>> {
    /**
     * Created once in the constructor and reused for every call and every element.
     */
    private DocPositionMapper docPositionMapper;

    public InvetnoryDocumentPositionsMapper() {
        docPositionMapper = new DocPositionMapper(EntityType.INVENTORY);
    }

    @Override
    public List<DocumentPosition> apply(List<PositionTO> inPositionTO) throws Exception {
        // There is no null check, so the list must be non-null, because fromIterable throws on
        // null. Elements are mapped synchronously, in order.
        return Observable.fromIterable(inPositionTO)
                .map(to -> docPositionMapper.apply(to))
                .toList().blockingGet();
    }
}
