/*
 * Gson-mapped entity metadata holding attributes, states and characteristics. createShared has no
 * @SerializedName, so Gson matches it by field name. It also has no default, so Kotlin makes no
 * no-arg constructor and missing keys may come out null or false.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.CharacteristicsItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO

data class EntityMetadataTO(
        @SerializedName("meta")
    val meta: MetaTO? = null,
        @SerializedName("attributes")
    val attributes: EntityAttributes? = null,
        @SerializedName("states")
    val states: List<StateTO>? = null,
        @SerializedName("characteristics")
    val characteristics: List<CharacteristicsItemTO>? = null,
    val createShared: Boolean
)
