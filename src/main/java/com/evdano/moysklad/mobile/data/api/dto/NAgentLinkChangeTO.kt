package com.evdano.moysklad.mobile.data.api.dto

/**
 * Изменение
 */
data class NAgentLinkChangeTO (
        val newValue: NAgentLinkValueTO?,
        val oldValue: NAgentLinkValueTO?
)
