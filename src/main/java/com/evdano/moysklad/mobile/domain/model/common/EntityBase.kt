/*
 * Base for named dictionary entities, holding name, description and code and defining value
 * equality over them, which subclasses extend with their own fields.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

/**
 * Name, description and code shared by the named dictionary entities. All three may be null and
 * are writable. Equality compares the three fields.
 */
abstract class EntityBase(
        var name: String? = null,
        var description: String? = null,
        var code: String? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any EntityBase subclass passes this check; subclasses that override equals add their own
        // type check first.
        if (other !is EntityBase) return false

        if (name != other.name) return false
        if (description != other.description) return false
        if (code != other.code) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        return result
    }
}
