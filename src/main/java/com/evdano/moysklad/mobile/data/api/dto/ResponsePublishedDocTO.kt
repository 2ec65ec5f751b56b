/*
 * Response describing a published document: its href, metadata and template.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * Nullable vars with null defaults let absent JSON keys stay null.
 */
data class ResponsePublishedDocTO (
        @SerializedName("href")
        var href: String? = null,
        @SerializedName("meta")
        var meta: MetaTO? = null,
        @SerializedName("template")
        var template: TemplateTO? = null
)
