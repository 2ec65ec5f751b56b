/*
 * Serializable wrapper around an ordered filter list. Its factories return either an empty list or
 * a document type's defaults from FiltersProvider.
 */
package com.evdano.moysklad.mobile.domain.model.filters

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider
import java.io.Serializable
import java.util.Collections

data class FilterRepresentation(val filters: List<Filter>) : Serializable {
    companion object {
        @JvmStatic
        fun provideEmptyFilter() = FilterRepresentation(Collections.emptyList())

        @JvmStatic
        fun provideDefaultFilterRepresentation(documentType: EntityType?): FilterRepresentation {
            return when (documentType) {
                // A null document type gives an empty representation without calling the provider.
                null -> provideEmptyFilter()
                else -> FilterRepresentation(FiltersProvider.getDefaultFiltersForDocument(documentType))
            }
        }
    }
}
