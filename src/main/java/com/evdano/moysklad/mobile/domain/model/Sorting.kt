/*
 * Pairs a SortingType with a selection flag, unselected by default.
 */
package com.evdano.moysklad.mobile.domain.model

import com.evdano.moysklad.mobile.domain.providers.SortingType
import java.io.Serializable

data class Sorting(val type: SortingType, var isSelected: Boolean = false) : Serializable
