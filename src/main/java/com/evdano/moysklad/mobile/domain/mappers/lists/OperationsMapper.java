/*
 * Maps raw operation documents into IOperation objects for a given root document type. It builds a
 * fresh OperationMapper for that root type on each call.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.OperationMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class OperationsMapper implements Function<List<DocumentTO>, List<IOperation>> {
    /**
     * Root document type that is passed to every OperationMapper this instance creates.
     */
    private final EntityType mRootDocument;

    public OperationsMapper(EntityType mRootDocument) {
        this.mRootDocument = mRootDocument;
    }

    @Override
    public List<IOperation> apply(List<DocumentTO> operationTOS) throws Exception {
        if (operationTOS == null) return null;
        // A new OperationMapper is created for each apply call and then reused for all elements of
        // that call; mapping is synchronous and keeps order.
        return Observable.fromIterable(operationTOS)
                .map(new OperationMapper(mRootDocument))
                .toList().blockingGet();
    }
}
