/*
 * Holds one task as it is read from JSON, linking it to employees, a counterparty, an operation
 * document and a list of notes.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO

/**
 * Every property is a nullable var that defaults to null, so an instance can be built empty and
 * filled in one field at a time.
 */
data class NewTaskTO(
    var meta: MetaTO? = null,
    var id: String? = null,
    var accountId: String? = null,
    var author: EmployeeTO? = null,
    var created: String? = null,
    var updated: String? = null,
    var description: String? = null,
    var dueToDate: String? = null,
    var assignee: EmployeeTO? = null,
    var done: Boolean? = null,
    var agent: NewCounterpartyTO? = null,
    var operation: DocumentTO? = null,
    var notes: DataList<NoteTO>? = null
)
