/*
 * Finds a localized title for a sorting type by building a string resource name from the enum's
 * lowercased name.
 */
package com.evdano.moysklad.mobile.common.utils

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.providers.SortingType
import java.util.Locale

fun sortingTitleForType(context: Context, sortingType: SortingType): String {
    val id = context.resources.getIdentifier(
        "sorting_title_${sortingType.name.lowercase(Locale.getDefault())}",
        "string",
        context.packageName
    ).takeIf { it > 0 }
    // getIdentifier returns 0 when no resource matches; takeIf turns that into null, so the
    // generic unknown title is shown instead.
    return context.getString(id ?: R.string.filter_title_unknown)
}
