package com.evdano.moysklad.mobile.domain.model.documents

import com.evdano.moysklad.mobile.domain.model.common.Id
import java.io.Serializable

/**
 * The value of an additional field that refers to an entity: the entity's id and its name.
 */
data class AttributeEntityValue(
        val id: Id?,
        val name: String?
) : Serializable
