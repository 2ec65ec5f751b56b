/*
 * Groups the view and presenter contracts for a searchable screen.
 */
package com.evdano.moysklad.mobile.view.base

interface ISearchProtocol {
	interface ISearchView {
		fun closeSearchView()

		fun setSearchViewText(searchText: String)
	}

	interface ISearchPresenter {
		fun onSearchTextChanged(newText: String)
	}
}
