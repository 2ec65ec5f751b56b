package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.util.Date

/**
 * A note (comment) of a task. equals is not overridden, so a note is found in a list only as the
 * same object.
 */
class Note(
        var id: Id?,
        var accountId: String?,
        var author: Employee?,
        var text: String?,
        var moment: Date?
) : MsEntity
