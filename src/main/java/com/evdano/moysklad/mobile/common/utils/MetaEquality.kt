package com.evdano.moysklad.mobile.common.utils

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import java.util.LinkedHashSet

/**
 * Compares the sets of document ids; both lists must be either null or non-null.
 */
fun <T : IDocBase> List<T>?.isMetaEqual(other: List<T>?) =
        (this == null) == (other == null) && this?.mapTo(LinkedHashSet()) {
            // Order and duplicates are ignored, so [a, b, a] matches [b, a]. Documents without ids
            // collapse into one null entry.
            it.id?.msId
        } == other?.mapTo(LinkedHashSet()) {
            it.id?.msId
        }

fun <T : IDocBase> List<T>?.isNotMetaEqual(other: List<T>?) =
        !isMetaEqual(other)
