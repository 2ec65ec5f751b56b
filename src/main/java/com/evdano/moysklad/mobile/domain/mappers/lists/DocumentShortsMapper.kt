/*
 * Converts a network list of documents into IDocSlim summaries through DocumentShortMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentShortMapper
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim

import io.reactivex.functions.Function

@Deprecated("use NewDocumentShortMapper")
class DocumentShortsMapper : Function<DataList<out DocumentTO>, @JvmSuppressWildcards List<IDocSlim>> {

    /**
     * One mapper instance is created per list mapper and reused for every row.
     */
    private val mapper = DocumentShortMapper()

    override fun apply(documentTODataList: DataList<out DocumentTO>): List<IDocSlim> {
        // Null elements are skipped, but a null rows list throws IllegalArgumentException instead
        // of giving an empty list.
        return documentTODataList.rows?.filterNotNull()?.map(mapper::apply)?.toMutableList()
                ?: throw IllegalArgumentException()
    }
}
