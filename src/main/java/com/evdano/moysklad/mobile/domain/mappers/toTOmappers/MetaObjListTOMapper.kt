/*
 * Maps each base document to a MetaObjectTO holding its id's meta, in input order. A null list
 * gives null. The pipeline is synchronous and blocking, so it runs on the calling thread, and an
 * empty list yields an empty list.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

import io.reactivex.Observable

class MetaObjListTOMapper: UniFunction<List<IDocBase>?, List<MetaObjectTO>?> {
    override fun apply(baseDocuments: List<IDocBase>?): List<MetaObjectTO>? {
        baseDocuments ?: return null

        return Observable.fromIterable(baseDocuments)
                .map { baseDocument -> MetaObjectTO(Id2MetaMapper().apply(baseDocument.id)) }
                .toList()
                .blockingGet()
    }
}
