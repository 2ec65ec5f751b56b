/*
 * Holds a named value with an optional type and required flag; equality, hashing and the blank
 * checks look only at id, name and value.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

class Characteristic(
    var id: Id?,
    var name: String?,
    var value: String?
) : MsEntity {

    var type: String? = null
    var required: Boolean = false

    /**
     * Maps a null required argument to false, matching the default the primary constructor leaves.
     */
    constructor(
        id: Id?, name: String?, value: String?,
        type: String?, required: Boolean?
    ) : this(id, name, value) {
        this.type = type
        this.required = required ?: false
    }

    /**
     * type and required are not compared, so two characteristics differing only in those are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Characteristic) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses non-short-circuit or, so both checks run; for example name "Color" with value "  "
     * gives true.
     */
    fun isNameOrValueBlank(): Boolean = isNameBlank() or isValueBlank()
    fun isNameBlank(): Boolean = name.isNullOrBlank()
    fun isValueBlank(): Boolean = value.isNullOrBlank()

}
