/*
 * Holds a counterparty search text and a filter list, and turns the filters into one query string
 * with makeFilterString.
 */
package com.evdano.moysklad.mobile.view.counterparty

import com.evdano.moysklad.mobile.common.utils.makeFilterString
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import java.io.Serializable

@Deprecated("")
data class CounterpartyFilter(
        val search: String,
        val filters: List<Filter>
) : Serializable {

    /**
     * Returns null when the filter list is empty rather than building an empty string.
     */
    fun filterString(): String? {
        return if (filters.isNotEmpty()) {
            makeFilterString(filters)
        } else null
    }
}
