/*
 * Gson-mapped short form of a contact person with five nullable fields, plus a constructor that
 * builds it from the domain ContactPerson.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson

data class ShortContactpersonTO (
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("code")
        val code: String? = null,
        @SerializedName("email")
        val email: String? = null,
        @SerializedName("phone")
        val phone: String? = null,
        @SerializedName("position")
        val position: String? = null
) {
    /**
     * Passes arguments by position, so their order must match the primary constructor: name, code,
     * email, phone, position.
     */
    constructor(person: ContactPerson): this(person.name, person.code, person.email, person.phone, person.position)
}
