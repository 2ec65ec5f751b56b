/*
 * Contract for paged assortment lookups: a list for the given offset, count, search and filters,
 * or an empty Maybe.
 */
package com.evdano.moysklad.mobile.domain.repository

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment

import io.reactivex.Maybe

interface IDictionaryRepository {
    fun getAssortments(
        offset: Int,
        count: Int,
        search: String,
        stockstore: String?,
        scope: String?,
        stockmoment: String?,
        orderBy: String?
    ): Maybe<List<IAssortment>>
}
