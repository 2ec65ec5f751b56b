/*
 * Turns a page of network documents into cash in/out entries for shift info. Each row goes through
 * the injected short-document mapper, its fields are copied onto a new RetailCashInOut, and the
 * currency is looked up from the current user by id.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailCashInOut
import javax.inject.Inject

class CashInOutMapper @Inject constructor (
        private val shortMapper: NewerDocumentShortMapper
) {
    fun fromNetwork(list : DataList<NewerDocumentTO>) : List<RetailCashInOut>? {
        // A null rows list gives null. Null rows, and rows whose mapped document is null, are
        // dropped by filterNotNull, so three rows with one null give a two-element list.
        return list.rows?.map {
            val document = it?.let { to -> shortMapper.fromNetwork(to) }
            val result = if (document != null ) {
                RetailCashInOut().apply {
                    sum = document.sum
                    id = document.id
                    moment = document.moment
                    name = document.name
                    updated = document.updated
                    isEditable = document.isEditable
                    currency = CurrentUser.getCurrencyById(document.currency?.id)
                }
            } else null

            result
        }?.filterNotNull()
    }
}
