/*
 * Runs a revise list screen as a passive view: the fragment forwards clicks, menu actions, search
 * text and tab events to a presenter, and the presenter calls back through ReviseView to fill the
 * list, show messages and dialogs, or ask for navigation. Navigation, the progress dialog and
 * cross-tab list and search updates go to the parent fragment when it implements
 * ReviseTabsInterface; otherwise those calls do nothing. The presenter is built in onCreate,
 * subscribed in onViewCreated and unsubscribed in onDestroyView.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.SimpleScrollListener
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.revise.ReviseTabsFragment
import com.evdano.moysklad.mobile.view.revise.ReviseTabsInterface
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle
import com.evdano.moysklad.mobile.view.revise.reviselist.adapters.ReviseListBinder
import com.evdano.moysklad.mobile.view.revise.reviselist.viewmodel.ReviseItemVM
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReviseFragment : BaseFragment(),
    ReviseProtocol.ReviseView,
    BackButtonable,
    ReviseTabsFragment.ListUpdatable {

    /**
     * Stays null when the arguments hold no ReviseBundle, and then every presenter?. call in this
     * class does nothing.
     */
    var presenter: ReviseProtocol.RevisePresenter? = null

    @Inject
    lateinit var revisePresenterFactory: RevisePresenterFactory

    private var reviseRecycler: RecyclerView? = null
    private var addFloatingActionButton: FloatingActionButton? = null
    private var searchView: SearchView? = null
    private var searchItem: MenuItem? = null

    /**
     * Null when there is no parent fragment or it does not implement ReviseTabsInterface, so each
     * forwarding call below is then skipped.
     */
    private var listener: ReviseTabsInterface? = null

    companion object {
        /**
         * The enum names are the Bundle keys, so newInstance and onCreate read and write under the
         * same strings.
         */
        private enum class KEYS {
            BUNDLE,
            IS_FILTERED
        }

        /**
         * Without an isFiltered argument the presenter is created as unfiltered.
         */
        fun newInstance(bundle: ReviseBundle, isFiltered: Boolean = false): ReviseFragment {
            with(ReviseFragment()) {
                arguments = Bundle().apply {
                    putSerializable(KEYS.BUNDLE.name, bundle)
                    putBoolean(KEYS.IS_FILTERED.name, isFiltered)
                }
                return this
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? ReviseTabsInterface ?: null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the factory is read below; reading the lateinit
        // revisePresenterFactory before this would throw.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Returning here skips presenter creation entirely, leaving the screen with no presenter.
        val bundle = arguments?.getSerializable(KEYS.BUNDLE.name) as? ReviseBundle ?: return
        val isFiltered = arguments?.getBoolean(KEYS.IS_FILTERED.name, false) ?: false

        // The presenter gets this fragment as its view right after it is created, before any view
        // or menu exists.
        presenter = revisePresenterFactory.create(bundle, isFiltered).apply {
            onCreate(this@ReviseFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_revise_list, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call onCreateOptionsMenu is never invoked, and the search and action items
        // never appear.
        setHasOptionsMenu(true)
        reviseRecycler = view.findViewById(R.id.revise_recycler)
        reviseRecycler?.layoutManager = LinearLayoutManager(context)
        reviseRecycler?.addItemDecoration(SimpleDecorator(context, 16))
        // The callbacks read addFloatingActionButton when a scroll happens, so assigning it a few
        // lines later is enough.
        reviseRecycler?.addOnScrollListener(object : SimpleScrollListener() {
            override fun onHide() {
                addFloatingActionButton?.hide()
            }

            override fun onShow() {
                addFloatingActionButton?.show()
            }

            override fun onListEnded() {}
        })
        addFloatingActionButton = view.findViewById(R.id.revise_btn_add_product)

        addFloatingActionButton?.setOnClickListener {
            presenter?.onAddFabClicked()
        }
        // Subscribing after the recycler is bound means a list the presenter pushes right away
        // already has a RecyclerView to land in.
        presenter?.subscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.unsubscribe()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_revise, menu)
        searchItem = menu.findItem(R.id.action_search)
        val scanItem = menu.findItem(R.id.action_scan_assortment)
        val copyItem = menu.findItem(R.id.action_copy)
        val changeDocumentItem = menu.findItem(R.id.action_change_document)

        // If the action view is not a SearchView this stays null and no query listener is set.
        searchView = searchItem?.actionView as? SearchView

        // Other actions are hidden while the search field is expanded
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                scanItem?.isVisible = false
                copyItem?.isVisible = false
                changeDocumentItem?.isVisible = false
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                scanItem?.isVisible = true
                copyItem?.isVisible = true
                changeDocumentItem?.isVisible = true
                // Collapsing the search field asks the presenter to restore the full list.
                presenter?.resetReviseItemList()

                return true
            }
        })

        // A missing context returns from the whole method, so the search setup and onMenuCreated
        // are skipped.
        val searchManager =
            ContextCompat.getSystemService(context ?: return, SearchManager::class.java) as SearchManager

        searchView?.apply {
            // Removes the width cap so the expanded field can use the whole toolbar.
            maxWidth = Integer.MAX_VALUE
            activity?.componentName?.let {
                setSearchableInfo(searchManager.getSearchableInfo(it))
            }
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting is not handled here; filtering is driven only by text changes.
                override fun onQueryTextSubmit(query: String?) = false

                // Each change, including clearing the field, is forwarded; a null text is ignored.
                override fun onQueryTextChange(newText: String?): Boolean {
                    newText?.let {
                        presenter?.onSearchTextChanged(it)
                    }

                    return false
                }
            })
        }

        // Called last so the presenter can already use searchView and searchItem, e.g. through
        // setSearchViewText.
        presenter?.onMenuCreated()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each presenter branch yields Unit, or null when the presenter is missing, and null falls
        // through to super. Example: action_copy with a presenter gives Unit, so true is returned;
        // with no presenter, super decides.
        return when (item.itemId) {
            android.R.id.home -> presenter?.onBackPressed()
            R.id.action_scan_assortment -> presenter?.onScanAssortmentClicked()
            R.id.action_copy -> presenter?.onCopyClicked()
            R.id.action_change_document -> presenter?.onChangeDocumentClicked()
            else -> return super.onOptionsItemSelected(item)
        }?.let { true } ?: super.onOptionsItemSelected(item)
    }

    /**
     * Called by the parent tabs; the reverse direction, from presenter to parent, is onUpdateList
     * below.
     */
    override fun onListUpdated() {
        presenter?.onUpdateList()
    }

    override fun setReviseItemList(reviseList: List<ReviseItemVM>) {
        // The adapter is created once, with an empty list, on the first push; later pushes reuse
        // it and only replace its data.
        if (reviseRecycler?.adapter == null) {
            reviseRecycler?.adapter = BaseListAdapter(
                mutableListOf(),
                ReviseListBinder()
            ).apply {
                // Row taps go to the presenter, which decides what to open.
                setListener {
                    presenter?.onItemClick(it)
                }
            }
        }

        (reviseRecycler?.adapter as? BaseListAdapter)?.updateData(reviseList)
    }

    override fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?) {
        listener?.openAssortmentSelectScreen(documentType, storeId)
    }

    /**
     * Called from outside with the item chosen on the assortment screen that
     * openAssortmentSelectScreen asked the parent to open.
     */
    fun onAssortmentSelected(assortment: Assortment) {
        presenter?.onAssortmentSelected(assortment)
    }

    override fun openRevisePositionScreen(
        revisePosition: RevisePosition,
        documentType: EntityType
    ) {
        listener?.openRevisePositionScreen(revisePosition, documentType)
    }

    fun onUpdatePosition(position: RevisePosition) {
        presenter?.onUpdatePosition(position)
    }

    fun onDeletePosition(position: RevisePosition) {
        presenter?.onDeletePosition(position)
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
        // A message that comes in after the view is gone, or with no text, is dropped rather than
        // shown.
        if (!isAdded || view == null || message == null) return

        val snackbar = Snackbar.make(
            requireView(),
            message,
            Snackbar.LENGTH_SHORT
        )

        // Raises the Snackbar text view's line limit to five so longer messages wrap instead of
        // being cut off.
        val snackbarTextId = com.evdano.moysklad.mobile.R.id.snackbar_text
        val textView = snackbar.view.findViewById<View>(snackbarTextId) as? TextView

        textView?.maxLines = 5

        snackbar.show()
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    override fun showSuccessToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only OK reaches the presenter; Cancel just closes, and setCancelable(false) stops back or
     * outside taps from closing it.
     */
    override fun showDialog(text: String) {
        AlertDialog
            .Builder(context ?: return)
            .setMessage(text)
            .setPositiveButton(R.string.button_ok) { dialog, _ ->
                dialog.cancel()
                presenter?.onDialogChangeDocumentOkClicked()
            }
            .setNegativeButton(R.string.button_cancel) { dialog, _ -> dialog.cancel() }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showScannerScreen(inputData: AssortmentScannerInputData) {
        listener?.showScannerScreen(inputData)
    }

    override fun closeScreen() {
        listener?.closeScreen()
    }

    override fun closeScreen(resultCode: Int) {
        listener?.closeScreen(resultCode)
    }

    /**
     * Three outcomes: save goes through onChangeDocumentClicked, discard through onCloseConfirmed,
     * and the neutral button only closes the dialog.
     */
    override fun showCloseScreenOptionsDialog() {
        AlertDialog
            .Builder(context ?: return)
            .setMessage(getString(R.string.revise_close_dialog_message))
            .setPositiveButton(getString(R.string.revise_close_dialog_save_changes)) { dialog, _ ->
                dialog.cancel()
                presenter?.onChangeDocumentClicked()
            }
            .setNegativeButton(getString(R.string.revise_close_dialog_discard_changes)) { dialog, _ ->
                dialog.cancel()
                presenter?.onCloseConfirmed()
            }.setNeutralButton(getString(R.string.revise_close_dialog_cancel)) { dialog, _ ->
                dialog.cancel()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * These ReviseView calls have empty bodies here, so they change nothing on screen; progress is
     * shown through showParentProgressBar.
     */
    override fun showMainUi(show: Boolean) {
    }

    override fun showProgressUi(show: Boolean) {
    }

    /**
     * Progress shows up as the parent's dialog, not in this fragment's layout.
     */
    override fun showParentProgressBar(show: Boolean) {
        if (show) listener?.showProgressDialog()
        else listener?.hideProgressDialog()
    }

    override fun showErrorUi(errorMessage: String) {
    }

    override fun showErrorDialog(title: String, error: String) {
    }

    fun onAssortmentsScanFinished() {
        presenter?.onAssortmentsScanFinished()
    }

    /**
     * Passes the update up so the parent can tell its other tabs.
     */
    override fun onUpdateList() {
        listener?.onListUpdated()
    }

    /**
     * Passes the search text up to the parent, which can hand it to other tabs through
     * onSearchTextReceived.
     */
    override fun onSearchTextChanged(searchText: String) {
        listener?.onSearchTextChanged(searchText)
    }

    /**
     * Text typed in another tab is given to this presenter, which may show it through
     * setSearchViewText.
     */
    override fun onSearchTextReceived(searchText: String) {
        presenter?.onSearchTextReceived(searchText)
    }

    /**
     * Expands the search item and fills in the text without submitting it, then hides the
     * keyboard, because this text was not typed here.
     */
    override fun setSearchViewText(searchText: String) {
        searchView?.isIconified = false
        searchItem?.expandActionView()
        searchView?.setQuery(searchText, false)

        view?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    override fun closeSearchView() {
        // Collapsing the item also runs the collapse listener above, which shows the other actions
        // again and resets the list.
        searchView?.isIconified = true
        searchItem?.collapseActionView()
    }

    /**
     * Lets the presenter react when this tab becomes the visible page.
     */
    override fun onPageSelected() {
        presenter?.onPageSelected()
    }

    /**
     * The back button and the toolbar home item both go to presenter.onBackPressed.
     */
    override fun onBackButtonPressed() {
        presenter?.onBackPressed()
    }
}
