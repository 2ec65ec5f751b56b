/*
 * Names a group by id and name; both fields take part in equals and hashCode, which keeps the two
 * consistent.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

class Group(

        var id: Id,
        var name: String) : MsEntity {

    override fun equals(other: Any?): Boolean {
        if (other !is Group) return false

        return id == other.id && name == other.name
    }

    override fun hashCode(): Int {
        return 31 * id.hashCode() + name.hashCode()
    }
}
