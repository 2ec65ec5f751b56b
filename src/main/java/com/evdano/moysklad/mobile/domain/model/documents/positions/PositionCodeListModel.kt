/*
 * Serializable title, optional miniature href and placeholder text, plus a duplicate-free GTIN
 * set.
 */
package com.evdano.moysklad.mobile.domain.model.documents.positions

import java.io.Serializable

data class PositionCodeListModel(
        val title: String,
        val miniatureHref: String?,
        val imagePlaceholderText: String?,
        val gtinSet: Set<String>
) : Serializable
