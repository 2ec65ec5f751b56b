/*
 * Holds the sorting options plus direction and grouping flags; defaults are ascending and
 * ungrouped.
 */
package com.evdano.moysklad.mobile.domain.model

import java.io.Serializable

data class SortingRepresentation(
	val list: List<Sorting> = listOf (),
	var isAscending: Boolean = true,
	var isByGroup: Boolean = false
) : Serializable{
	/**
	 * Checks only the list, so changed flags do not make it non-empty.
	 */
	fun isEmpty () = list.isEmpty()

	companion object {
		// Каждый вызов возвращает новый экземпляр
		@JvmStatic
		val emptySorting: SortingRepresentation
			get() = SortingRepresentation()
	}
}
