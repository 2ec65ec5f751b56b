/*
 * Carries the meta, id and name of the entity that a script notification points to.
 */
package com.evdano.moysklad.mobile.data.api.dto.notificationsfeed

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class NotificationScriptEntityTO(
    val meta: MetaTO,
    val id: String,
    val name: String
)
