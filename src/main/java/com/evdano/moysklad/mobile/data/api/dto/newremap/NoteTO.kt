/*
 * A mutable note record with its author, text and moment.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * id has no default, so callers must pass it, even as null.
 */
data class NoteTO(
        var meta: MetaTO? = null,
        var id: String?,
        var accountId: String? = null,
        var author: EmployeeTO? = null,
        var text: String? = null,
        var moment: String? = null
)
