/*
 * Callback contract through which a tab fragment returns its finished FilterRepresentation.
 */
package com.evdano.moysklad.mobile.view.filter

import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation

interface FilterTabsFragmentInterface {
    fun onFilterRepresentationReady(filterRepresentation: FilterRepresentation)
}
