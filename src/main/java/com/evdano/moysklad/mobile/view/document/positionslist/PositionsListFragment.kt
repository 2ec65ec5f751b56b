/*
 * Shows a document's positions in a RecyclerView and passes user actions to a presenter that
 * onCreate builds from the arguments newInstance stores. The presenter drives the screen back
 * through the view methods here, such as populateView, showErrorUi, showProgressUi and the
 * open...Screen calls, which switch between the list, error and progress panes. Editing,
 * assortment picking and scanning run as activities started for result, and onActivityResult turns
 * their answers into presenter calls. Injection in onAttach must come first because onCreate uses
 * the injected factory, and onCreateView relies on onCreate having set isDocEdit and the presenter
 * before subscribe is called.
 */
package com.evdano.moysklad.mobile.view.document.positionslist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.SimpleScrollListener
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder
import com.evdano.moysklad.mobile.view.document.positionslist.position.PositionsListAdapter
import com.evdano.moysklad.mobile.view.document.positionslist.position.PositionsListVM
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivityArguments
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Serves both as the presenter's view and as the adapter's click listener, so row clicks and scan
 * clicks come straight back here and are forwarded.
 */
class PositionsListFragment : BaseFragment(),
    PositionsListProtocol.PositionsListView,
    PositionsListAdapter.PositionsListOnClickListener {

    /**
     * Stays null if onCreate finds no Id argument; every use goes through ?. so such a fragment
     * forwards nothing to a presenter.
     */
    private var presenter: PositionsListProtocol.PositionsListPresenter? = null
    /**
     * Set only when the host activity implements PositionsListActivityInterface and cleared in
     * onDetach; without it, title, dialogs and login navigation are skipped.
     */
    private var listener: PositionsListActivityInterface? = null
    private var adapter: PositionsListAdapter? = null
    private var progress: View? = null
    private var recycler: RecyclerView? = null
    private var errorLayout: RelativeLayout? = null
    private var errorText: TextView? = null
    private var addPositionButton: FloatingActionButton? = null
    /**
     * Read from ARG_IS_DOC_EDIT in onCreate and used in onCreateView to decide whether the add
     * button is ever shown.
     */
    var isDocEdit = false

    /**
     * Carries editor arguments to PositionEditorActivity outside the Intent; openPositionScreen
     * fills it just before starting the editor.
     */
    @Inject
    lateinit var positionEditorActivityArgumentHolder: PositionEditorActivityArgumentHolder

    @Inject
    lateinit var presenterFactory: PositionsListPresenterFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Because run is inline, this return leaves onCreate itself, so with no Id the
            // presenter is never created and presenter?.onCreate below is not reached.
            val id = getSerializable(ARG_ID) as? Id ?: return
            val storeId = getSerializable(ARG_STORE_ID) as? Id
            // A missing count defaults to 0 and edit mode to false.
            val positionsCount = getInt(ARG_POSITIONS_COUNT, 0)
            isDocEdit = getBoolean(ARG_IS_DOC_EDIT, false)
            presenter = presenterFactory.create(id, positionsCount, storeId, isDocEdit)
        }
        presenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_document_positions_list, container, false)
        setHasOptionsMenu(true)
        progress = rootView.findViewById(R.id.progressbar_layout)
        recycler = rootView.findViewById(R.id.document_positions_list_recycler) as RecyclerView?
        errorLayout = rootView.findViewById(R.id.error_layout) as RelativeLayout?
        errorText = rootView.findViewById(R.id.error_text) as TextView?
        addPositionButton = rootView.findViewById(R.id.document_positions_add_button) as FloatingActionButton?

        adapter = PositionsListAdapter(context, ArrayList(), this) //передаем в адаптер пустой список
        recycler?.layoutManager = LinearLayoutManager(activity)
        recycler?.adapter = adapter
        recycler?.addItemDecoration(SimpleDecorator(context, 16))

        addPositionButton?.apply {
            visibility = if (isDocEdit) View.VISIBLE else View.GONE
            contentDescription = "document_positions_add_button"
            // onHide always hides the button, but onShow brings it back only in edit mode, so a
            // GONE button in view mode stays hidden after scrolling; onListEnded does nothing.
            recycler?.addOnScrollListener(object : SimpleScrollListener() {
                override fun onHide() {
                    hide()
                }

                override fun onShow() {
                    if (isDocEdit) {
                        show()
                    }
                }

                override fun onListEnded() {
                }
            })
            setOnClickListener { presenter?.onAddPositionClicked() }
        }

        //Выставляем title
        context?.getString(R.string.all_positions_title)?.let { listener?.setScreenTitle(it) }
        // Both panes stay hidden until the presenter answers, and subscribe runs last so the
        // adapter and views it may update already exist.
        hideMainUiOnStart()
        presenter?.subscribe()
        return rootView
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and therefore before onCreate, which reads
        // presenterFactory; doing it later would hit an uninitialised lateinit.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is PositionsListActivityInterface) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onSearchTextChanged(searchText: String) {
        presenter?.onSearchTextChanged(searchText)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_POSITION_EDIT -> {
                // A missing extra, or one that is not a DocumentPosition, ends handling before the
                // result code is checked.
                val position = data?.extras?.getSerializable("documentPosition")?.let {
                    it as? DocumentPosition
                } ?: return
                // The editor's result codes map to presenter actions: 20 and 21 both add,
                // differing only in addMore; 22 adds and scans; 23 updates; 24
                // deletes. Any other code, including a cancel, is ignored.
                when (resultCode) {
                    20 ->
                        presenter?.onPositionAdd(position, addMore = false)
                    21 ->
                        presenter?.onPositionAdd(position, addMore = true)
                    22 ->
                        presenter?.onPositionAddAndScan(position)
                    23 ->
                        presenter?.onPositionUpdate(position)
                    24 ->
                        presenter?.onPositionDelete(position)
                }
            }
            // Only RESULT_OK with data reaches the presenter; an entity that is not an Assortment
            // is passed on as null.
            REQUEST_ASSORTMENT_SELECT -> if (resultCode == Activity.RESULT_OK && data != null) {
                data.extras?.run {
                    val assortment = getSerializable("entity")
                    presenter?.onAssortmentSelected(assortment as? Assortment)
                }
            }
            // For request code 100 the presenter is told the scan finished, whatever the result
            // code or data.
            100 -> {
                presenter?.onAssortmentScanFinished()
            }
        }
    }

    override fun openPositionScreen(position: DocumentPosition, documentType: EntityType, storeId: Id?, isEdit: Boolean) {
        val intent = Intent(context, PositionEditorActivity::class.java)
        // The holder is filled before startActivityForResult; the Intent carries no extras, and
        // the arguments are always built as Inventory.
        positionEditorActivityArgumentHolder.arguments =
            PositionEditorActivityArguments.Inventory(
                position,
                storeId,
                isEdit
            )
        startActivityForResult(intent, REQUEST_POSITION_EDIT)
    }

    override fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?) {
        val intent = Intent(context, SelectActivity::class.java)
        val extras = Bundle()
        extras.run {
            // The picker is always asked for EntityType.PRODUCT; the store id, possibly null, and
            // the document type travel as separate extras.
            putSerializable("entityType", EntityType.PRODUCT)
            putSerializable("storeId", storeId)
            putSerializable("documentType", documentType)
        }
        intent.putExtras(extras)
        // If SelectActivity already exists in the task, these flags reuse it and close activities
        // above it instead of stacking a new instance.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivityForResult(intent, REQUEST_ASSORTMENT_SELECT)
    }

    override fun openAssortmentScannerScreen(data: AssortmentScannerInputData) {
        AssortmentScannerActivity.startScannerForResult(this, data)
    }

    override fun onAssortmentScanClick() {
        presenter?.onAssortmentScanClick()
    }

    override fun onItemClick(itemPosition: Int) {
        presenter?.onItemListClick(itemPosition)
    }

    override fun populateView(result: List<PositionsListVM>) {
        // Switching to the list pane also re-enables the options menu before the adapter receives
        // the new rows.
        showMainUi(true)
        setHasOptionsMenu(true)
        adapter?.updateData(result)
    }

    override fun showErrorDialog(title: String?, error: String?) {
        // Only the progress pane is hidden; the list or error pane keeps its state while the host
        // shows the dialog.
        showProgressUi(false)
        listener?.showMoySkladDialog(activity, title, error)
    }

    override fun showErrorUi(errorMessage: String?) {
        // The message is set before switching panes; showMainUi(false) also withdraws the options
        // menu.
        errorText?.text = errorMessage
        showMainUi(false)
        showProgressUi(false)
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    override fun showMainUi(show: Boolean) {
        if (show) {
            errorLayout?.visibility = View.GONE
            recycler?.visibility = View.VISIBLE
        } else {
            errorLayout?.isEnabled = true
            errorLayout?.visibility = View.VISIBLE
            recycler?.visibility = View.GONE
        }
        // The options menu is offered only while the list pane is visible.
        setHasOptionsMenu(show)
    }

    private fun hideMainUiOnStart() {
        errorLayout?.visibility = View.GONE
        recycler?.visibility = View.GONE
    }

    override fun showProgressUi(show: Boolean) {
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {}

    override fun showParentProgressBar(show: Boolean) {
        // Unlike showProgressUi, this uses a dialog owned by the host and does nothing when no
        // listener is attached.
        if (show) listener?.showProgressDialog() else listener?.hideProgressDialog()
    }

    companion object {

        /**
         * Request codes matched in onActivityResult to route each activity result.
         */
        private const val REQUEST_POSITION_EDIT = 10
        private const val REQUEST_ASSORTMENT_SELECT = 11

        private const val ARG_ID = "arg_document_id"
        private const val ARG_STORE_ID = "arg_store_id"
        private const val ARG_POSITIONS_COUNT = "arg_positions_count"
        private const val ARG_IS_DOC_EDIT = "arg_is_doc_edit"

        /**
         * Stores values under the same keys onCreate reads; a null storeId is read back as null.
         */
        fun newInstance(id: Id, storeId: Id?, positionsCount: Int, isDocEdit: Boolean): PositionsListFragment {
            val args = Bundle().apply {
                putSerializable(ARG_ID, id)
                putSerializable(ARG_STORE_ID, storeId)
                putInt(ARG_POSITIONS_COUNT, positionsCount)
                putBoolean(ARG_IS_DOC_EDIT, isDocEdit)
            }
            return PositionsListFragment().apply {
                arguments = args
            }
        }
    }
}
