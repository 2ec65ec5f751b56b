/*
 * Immutable serializable value holding a template's content, UUID, meta Id, name and type, with
 * data-class equality over all five.
 */
package com.evdano.moysklad.mobile.domain.model.documents

import com.evdano.moysklad.mobile.domain.model.common.Id
import java.io.Serializable
import java.util.UUID

data class Template(
        val content: String,
        val id: UUID,
        val meta: Id,
        val name: String,
        val type: String
) : Serializable
