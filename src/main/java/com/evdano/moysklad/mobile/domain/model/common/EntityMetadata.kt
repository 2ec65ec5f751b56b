/*
 * Mutable holder of an entity type's metadata, Serializable so it can travel in a Bundle; a null
 * list means that value was never set.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

/**
 * Metadata of one entity type: its states, additional fields (attributes), variant
 * characteristics and whether new entities are created shared. Every field starts null and is set
 * after construction.
 */
class EntityMetadata : Serializable {
    var states: List<State>? = null
    var attributes: List<AttributeMetadata>? = null
    var characteristics: List<Characteristic>? = null
    var createShared: Boolean? = null
}
