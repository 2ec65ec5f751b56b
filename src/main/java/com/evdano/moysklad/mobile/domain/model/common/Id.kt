/*
 * Identifies a remote entity by type, href and UUID. Equality and hashing use only type and msId,
 * so the same entity reached through different hrefs compares equal.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.EntityType

import java.io.Serializable
import java.util.UUID

class Id(
        var type: EntityType,
        var href: String,
        var msId: UUID) : Serializable {

    /**
     * Cached at first read: "a/b?x=1" gives "a/b", and an href without '?' comes back whole.
     */
    val hrefWithoutArgs: String
            by lazy {
                href.substringBefore('?')
            }

    override fun toString(): String {
        return type.toString() + ":" + msId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Id) return false

        if (type != other.type) return false
        if (msId != other.msId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + msId.hashCode()
        return result
    }

    object IdHelper {

        @JvmStatic
        fun zeroUUID(): UUID {
            return UUID.fromString("00000000-0000-0000-0000-000000000000")
        }

        /**
         * Builds an Id of the given type around a random msId.
         */
        @JvmStatic
        fun generateId(type: EntityType): Id {
            return Id(type, "", UUID.randomUUID())
        }
    }
}
