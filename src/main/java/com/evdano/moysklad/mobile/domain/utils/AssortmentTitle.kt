/*
 * Builds a display title for an assortment item by joining its code, article and name with a
 * bullet separator and skipping empty parts; services and consignments leave the article out, and
 * other entity types get null.
 */
package com.evdano.moysklad.mobile.domain.utils

import com.evdano.moysklad.mobile.domain.model.EntityType

fun generateAssortmentTitleString(
    type: EntityType,
    code: String?,
    article: String?,
    name: String
): String? {
    // PRODUCT, BUNDLE and VARIANT share the same code, article and name logic. The result is
    // trimmed of leading and trailing characters up to space, which drops the leading space added
    // when code is empty, so code null, article "X" and name "Y" give "X ∙ Y".
    return when (type) {
        EntityType.PRODUCT ->
            buildString {
                // isFirst records whether a part has already been written, so the separator goes
                // only between parts; code "A1", no article and name "Nut" give "A1 ∙ Nut".
                var isFirst = true
                if (!code.isNullOrEmpty()) {
                    append(code)
                    isFirst = false
                }
                if (!article.isNullOrEmpty()) {
                    if (!isFirst) append(" \u2219")
                    append(" $article")
                    isFirst = false
                }
                if (name.isNotEmpty()) {
                    if (!isFirst) append(" \u2219")
                    append(" $name")
                }
            }
        EntityType.BUNDLE ->
            buildString {
                var isFirst = true
                if (!code.isNullOrEmpty()) {
                    append(code)
                    isFirst = false
                }
                if (!article.isNullOrEmpty()) {
                    if (!isFirst) append(" \u2219")
                    append(" $article")
                    isFirst = false
                }
                if (name.isNotEmpty()) {
                    if (!isFirst) append(" \u2219")
                    append(" $name")
                }
            }
        // Services omit the article even when one is passed; if code and name are both empty, the
        // result is an empty string, not null.
        EntityType.SERVICE ->
            buildString {
                var isFirst = true
                if (!code.isNullOrEmpty()) {
                    append(code)
                    isFirst = false
                }
                if (name.isNotEmpty()) {
                    if (!isFirst) append(" \u2219")
                    append(" $name")
                }
            }
        EntityType.CONSIGNMENT ->
            buildString {
                var isFirst = true
                if (!code.isNullOrEmpty()) {
                    append(code)
                    isFirst = false
                }
                if (name.isNotEmpty()) {
                    if (!isFirst) append(" \u2219")
                    append(" $name")
                }
            }
        EntityType.VARIANT -> buildString {
            var isFirst = true
            if (!code.isNullOrEmpty()) {
                append(code)
                isFirst = false
            }
            if (!article.isNullOrEmpty()) {
                if (!isFirst) append(" \u2219")
                append(" $article")
                isFirst = false
            }
            if (name.isNotEmpty()) {
                if (!isFirst) append(" \u2219")
                append(" $name")
            }
        }
        else -> null
    }?.trim { it <= ' ' }
}
