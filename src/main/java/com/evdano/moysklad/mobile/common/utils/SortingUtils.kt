/*
 * Turns the user's sorting choice into the sort string sent to the API, reports whether any
 * sorting is active, and picks which date field a document list should show. In the sort string,
 * group ordering always comes first, followed by the selected field and its direction.
 */
@file:JvmName("SortingUtils")

package com.evdano.moysklad.mobile.common.utils

import com.evdano.moysklad.mobile.domain.model.SortingRepresentation
import com.evdano.moysklad.mobile.domain.providers.SortingOrder
import com.evdano.moysklad.mobile.domain.providers.SortingType
import com.evdano.moysklad.mobile.view.documents.DateRepresentation

fun sortingRepresentationToString(sortingRepresentation: SortingRepresentation): String {
    // Only the first selected entry is used; any other selected entries are ignored.
    val sorting = sortingRepresentation.list.firstOrNull { it.isSelected }

    // With grouping on and a field sorted descending, the result is the path-name key, ";", the
    // field key, "," and "desc"; with neither, the result is an empty string.
    return if (sorting != null || sortingRepresentation.isByGroup) {
        val order = StringBuilder()
        if (sortingRepresentation.isByGroup) {
            order.append(SortingType.PATH_NAME.apiKey)
            if (sorting != null) {
                order.append(";")
            }
        }
        if (sorting != null) {
            order.append(sorting.type.apiKey)
            order.append(",")
            val ascending = if (sortingRepresentation.isAscending) {
                SortingOrder.ASC.name.lowercase()
            } else SortingOrder.DESC.name.lowercase()
            order.append(ascending)
        }

        return order.toString()
    } else ""
}

fun isNotEmpty(sortingRepresentation: SortingRepresentation) =
    sortingRepresentation.list.any { it.isSelected } || sortingRepresentation.isByGroup

fun mapToDateRepresentation(sortingRepresentation: SortingRepresentation): DateRepresentation {
    val list = sortingRepresentation.list
    return when {
        // DATE takes priority when both date fields are selected.
        list.any { it.type == SortingType.DATE && it.isSelected } -> DateRepresentation.DATE
        list.any { it.type == SortingType.DELIVERY_PLANNED_MOMENT && it.isSelected } -> DateRepresentation.DELIVERY_PLANNED_MOMENT
        else -> DateRepresentation.NONE
    }
}
