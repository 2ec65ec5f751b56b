package com.evdano.moysklad.mobile.domain.model.notifications

import com.evdano.moysklad.mobile.domain.model.EntityType

/**
 * The entity a script notification is about.
 */
data class ScriptEntityModel(
    val id: String,
    val type: EntityType,
    val name: String
)
