/*
 * Gson maps a JSON template record to this class: its content, UUID id, metadata, name and type.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.util.UUID

/**
 * Gson turns the id string into a UUID as it reads, so that key must hold a well-formed UUID.
 */
data class TemplateTO(
        @SerializedName("content")
        val content: String,
        @SerializedName("id")
        val id: UUID,
        @SerializedName("meta")
        val meta: MetaTO,
        @SerializedName("name")
        val name: String,
        @SerializedName("type")
        val type: String
)
