/*
 * Wraps one NAgentLinkTO with an empty flag and a defined string; NAgentLinkChangeTO uses it for
 * both its new and old value.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class NAgentLinkValueTO(
        val empty: Boolean?,
        val orNull: NAgentLinkTO?,
        val defined: String?
)
