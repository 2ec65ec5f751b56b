/*
 * Turns a page of network documents into RetailStoreDocument entries for shift info. Each row goes
 * through the injected short-document mapper, and sum, id, moment, name, updated and the editable
 * flag are copied over. The currency is resolved through the current user by id.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailStoreDocument
import javax.inject.Inject

class DemandSalesReturnMapper @Inject constructor(
        private val shortMapper: NewerDocumentShortMapper
) {

    fun fromNetwork(list: DataList<NewerDocumentTO>): List<RetailStoreDocument>? {
        // A null rows list gives null. Null rows, and rows whose mapped document is null, are
        // skipped, so the result may be shorter than rows.
        return list.rows?.map {
            val document = it?.let { to -> shortMapper.fromNetwork(to) }
            val result = if (document != null) {
                RetailStoreDocument().apply {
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
