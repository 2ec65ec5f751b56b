/*
 * Lets the user pick a short document (IDocSlim) from a searchable, filterable, paged list and
 * returns it to the host. onCreate builds DocumentSelectPresenter, and onCreateView attaches a
 * ShortDocumentAdapter and subscribes that presenter. Typed search text passes through a debounced
 * listener to the presenter's onSearchTextChanged. The filter menu item makes the presenter call
 * openFilterScreen, which starts FilterActivity. Its result comes back through onActivityResult
 * into updateFilter followed by a refresh. A chosen document closes the selector with the entity
 * type taken from its id.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.documents

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.TaskOperationFilters
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.filter.FilterActivity
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils
import com.evdano.moysklad.mobile.viewcomponents.listeners.DebouncedOnQueryTextListener
import com.evdano.moysklad.mobile.viewcomponents.listeners.IDebouncedOnQueryTextListener

class DocumentSelectFragment : DictionaryBaseFragment<IDocSlim>(), RecyclerViewOnClickListener, IDocumentSelectProtocol.IDocumentSelectView {
    /**
     * This is the same object as mPresenter, cast to the document-select contract for filter,
     * search and menu calls. It stays null if context was null in onCreate.
     */
    private var documentSelectPresenter: IDocumentSelectProtocol.IDocumentSelectPresenter? = null

    private var filterItem: MenuItem? = null
    private var searchItem: MenuItem? = null
    private var searchView: SearchView? = null
    /**
     * One listener instance serves two roles: the SearchView receives it in onCreateOptionsMenu,
     * and onStart and onStop subscribe and unsubscribe it.
     */
    private val queryTextListener: IDebouncedOnQueryTextListener = DebouncedOnQueryTextListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the search and filter items
        // are never created.
        setHasOptionsMenu(true)
        context?.let {
            mPresenter = DocumentSelectPresenter(it)
            mPresenter!!.onCreate(this)
            documentSelectPresenter = mPresenter as? IDocumentSelectProtocol.IDocumentSelectPresenter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        context?.also {
            mAdapter = ShortDocumentAdapter(it, ArrayList(), this).apply {
                // mEntity is marked as the adapter's selected entry.
                setSelected(mEntity)
            }
        }
        mRecyclerView.adapter = mAdapter

        mPresenter!!.subscribe()
        return view
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the request made with FILTER_REQUEST_CODE is handled. A
        // missing filterRepresentation extra leaves the current filter unchanged.
        if (requestCode == FILTER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            data?.extras?.let {
                val filterRepresentation: FilterRepresentation? = it.getSerializable("filterRepresentation") as FilterRepresentation?
                if (filterRepresentation != null) {
                    documentSelectPresenter?.updateFilter(filterRepresentation)
                    // The filter is stored before the refresh, so the reload reads the new value.
                    mPresenter!!.onSwipeRefresh()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Search text is forwarded only between onStart and onStop. While the fragment is stopped,
        // typing reaches no presenter.
        queryTextListener.subscribe {
            documentSelectPresenter?.onSearchTextChanged(it)
        }
    }

    override fun onStop() {
        super.onStop()
        queryTextListener.unsubscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_select_document, menu)
        filterItem = menu.findItem(R.id.action_filter)

        searchItem = menu.findItem(R.id.action_search)
        searchView = searchItem?.actionView as SearchView

        activity?.let { fragmentActivity ->
            val searchManager = fragmentActivity.getSystemService(Context.SEARCH_SERVICE) as? SearchManager

            // Removes the width cap so the expanded search field can span the toolbar.
            searchView?.maxWidth = Integer.MAX_VALUE

            if (searchManager != null) {
                searchView?.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
            }

            searchView?.setOnQueryTextListener(queryTextListener as SearchView.OnQueryTextListener)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        documentSelectPresenter?.onMenuItemClick(item.itemId)
        // Every menu item is reported to the presenter and consumed, but the presenter acts only
        // on action_filter.
        return true
    }

    override fun OnItemClicked(position: Int) {
        mPresenter!!.onItemListClick(position)
    }

    override fun onSwipeRefresh() {
        mPresenter!!.onSwipeRefresh()
    }

    override fun finishAndReturnResult(baseDocument: IDocSlim, position: Int) {
        // The result's entity type comes from the document's id. A document without an id returns
        // nothing and leaves the selector open.
        baseDocument.id?.let {
            mListener?.closeSelectorWithResult(it.type, baseDocument)
        }
    }

    override fun finishAndReturnResult(document: IDocSlim) {
        document.id?.let {
            mListener?.closeSelectorWithResult(it.type, document)
        }
    }

    override fun finishDictionary() {
        mListener?.closeSelector()
    }

    override fun openFilterScreen(filter: FilterRepresentation) {
        FilterActivity.startFilterActivityFromFragmentForResult(this, FILTER_REQUEST_CODE, TaskOperationFilters, filter, null, null)
    }

    override fun updateFilterIconState(isActive: Boolean) {
        filterItem?.setIcon(if (isActive) R.drawable.ic_filter_active else R.drawable.ic_filter)
    }

    override fun setSearchViewText(searchText: String) {
        searchView?.apply {
            // The search item is expanded and given the text with submit set to false, so the
            // query fills the field without being submitted. The keyboard is then hidden, since
            // the text did not come from typing.
            isIconified = false
        }
        searchItem?.expandActionView()
        searchView?.setQuery(searchText, false)

        view?.also { KeyboardUtils.hideKeyboard(it) }
    }

    override fun closeSearchView() {
        searchView?.isIconified = true
        searchItem?.collapseActionView()
    }

    companion object {
        /**
         * Links the request started in openFilterScreen to the check in onActivityResult.
         */
        private const val FILTER_REQUEST_CODE = 10

        fun newInstance(): DocumentSelectFragment = DocumentSelectFragment()
    }
}
