/*
 * Maps a page of documents through one shared NewDocumentShortMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.NewDocumentTO
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim
import io.reactivex.functions.Function

class NewDocumentShortsMapper : Function<DataList<out NewDocumentTO>, @JvmSuppressWildcards List<IDocSlim>> {

    private val mapper = NewDocumentShortMapper()

    @Throws(IllegalArgumentException::class)
    override fun apply(documentTODataList: DataList<out NewDocumentTO>): List<IDocSlim> {
        // Null rows throw and null entries are dropped. An empty page gives an empty list, and an
        // exception from any row aborts the whole page.
        return documentTODataList.rows?.filterNotNull()?.map { mapper.apply(it) }?.toMutableList() ?: throw IllegalArgumentException()
    }
}
