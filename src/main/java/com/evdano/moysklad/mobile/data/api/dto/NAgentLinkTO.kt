/*
 * Holds nullable id, name and type strings; NAgentLinkValueTO nests it as orNull.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class NAgentLinkTO (
        val id: String?,
        val name: String?,
        val type: String?
)
