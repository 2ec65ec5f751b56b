/*
 * Adds to the shared search contract: the presenter takes menu clicks and filter results, and the
 * view opens the filter screen and shows the filter's active state.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.documents

import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.view.base.ISearchProtocol

interface IDocumentSelectProtocol {
    interface IDocumentSelectPresenter: ISearchProtocol.ISearchPresenter {
        fun onMenuItemClick(itemId: Int)
        fun updateFilter(filterRepresentation: FilterRepresentation)
    }

    interface IDocumentSelectView: ISearchProtocol.ISearchView {
        fun openFilterScreen(filter: FilterRepresentation)
        fun updateFilterIconState(isActive: Boolean)
    }
}
