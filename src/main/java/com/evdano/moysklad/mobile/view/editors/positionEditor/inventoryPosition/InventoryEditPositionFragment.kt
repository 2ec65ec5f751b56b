/*
 * Runs the editor screen for one inventory position. onCreate reads the position, store id and
 * edit flag from the arguments and builds a presenter from them. User actions go to that
 * presenter, and the presenter sends header, stock, correction, progress and error state back
 * through the view methods. Three view holders, bound in onViewCreated, draw those sections, and
 * the stock holder calls back here when the user recalculates, picks a price or edits the fact
 * stock. Add, edit, delete, scan, close and login requests are forwarded to the hosting activity,
 * and only reach it if it implements PositionEditorActivityInterface.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivityInterface
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders.InventoryEditPositionCorrectionVH
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders.InventoryEditPositionHeaderVH
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders.InventoryEditPositionStockVH
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders.InventoryPositionEditInterface
import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget

import dagger.android.support.AndroidSupportInjection

import java.io.Serializable
import java.math.BigDecimal

/**
 * One instance is the presenter's view, the back-button hook and the stock view holder's listener
 * at once.
 */
class InventoryEditPositionFragment : BaseFragment(), InventoryEditPositionProtocol.InventoryEditPositionView, BackButtonable, InventoryPositionEditInterface {
    /**
     * The view holders are null until onViewCreated, so calls made before then do nothing.
     */
    override fun setHeader(position: DocumentPosition) {
        positionHeaderVH?.setHeader(position)
    }

    override fun setStock(uom: String?, factStock: BigDecimal?, calcStock: BigDecimal?, priceStock: BigDecimal?) {
        positionStockVH?.setStock(uom, factStock, calcStock, priceStock)
    }

    override fun setCorrection(count: BigDecimal, sum: BigDecimal, uom: String?) {
        positionCorrectionVH?.setCorrection(count, sum, uom)
    }

    override fun updateStockPrice(priceStock: BigDecimal) {
        positionStockVH?.updateStockPrice(priceStock)
    }

    /**
     * Opens the shared selection screen in price mode. The chosen price comes back in
     * onActivityResult under the same "entity" key.
     */
    override fun openPriceDictionary(price: NewPrice, priceList: List<NewPrice>) {
        val intent = Intent(context, SelectActivity::class.java)

        val args = Bundle()
        args.putSerializable("entityType", EntityType.PRICE)
        args.putSerializable("entity", price)
        // If the list is not Serializable at runtime, the safe cast gives null, and null is stored
        // under "prices".
        args.putSerializable("prices", priceList as? Serializable)
        args.putSerializable("currency", price.currency)
        intent.putExtras(args)
        // If a SelectActivity instance is already in the task, these flags clear the activities
        // above it and reuse that instance instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivityForResult(intent, REQUEST_CODE_PRICE)
    }

    override fun onStockRecalculateClick() {
        presenter?.onStockRecalculateClick()
    }

    override fun onStockPriceClick() {
        presenter?.onStockPriceClick()
    }

    /**
     * A null Editable is forwarded as a null string.
     */
    override fun onFactStockTextChanged(s: Editable?) {
        presenter?.onStockFactChanged(s?.toString())
    }

    companion object {

        /**
         * These keys are written in newInstance and read in onCreate, so both places must use the
         * same constants.
         */
        private const val ARG_DOC_POSITION = "documentPosition"
        private const val ARG_STORE_ID = "storeId"
        private const val ARG_IS_EDIT = "isEdit"

        // Request code for the price selection screen
        private const val REQUEST_CODE_PRICE = 26

        /**
         * storeId may be null, and onCreate reads it back as a nullable Id.
         */
        fun newInstance(position: DocumentPosition, storeId: Id?, isEdit: Boolean): InventoryEditPositionFragment {
            val fragment = InventoryEditPositionFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARG_DOC_POSITION, position)
            bundle.putSerializable(ARG_STORE_ID, storeId)
            bundle.putSerializable(ARG_IS_EDIT, isEdit)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Holds the host activity only when it implements the interface. Otherwise it stays null and
     * every forwarding method below silently does nothing.
     */
    private var listener: PositionEditorActivityInterface? = null

    private var deleteMenu: MenuItem? = null
    private var progress: View? = null
    private var errorWidget: ErrorWidget? = null
    private var positionAddAndScanContainer: View? = null
    private var positionAddMoreButton: AppCompatButton? = null
    private var positionScanButton: AppCompatImageButton? = null

    private var presenter: InventoryEditPositionProtocol.InventoryEditPositionPresenter? = null

    /**
     * Set from the arguments. It chooses whether the delete menu and the add/scan buttons are
     * shown, and it is passed to the save and cancel handlers.
     */
    private var isPositionEdit = false

    private var positionHeaderVH: InventoryEditPositionHeaderVH? = null
    private var positionStockVH: InventoryEditPositionStockVH? = null
    private var positionCorrectionVH: InventoryEditPositionCorrectionVH? = null

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        listener = context as? PositionEditorActivityInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            val position = args.getSerializable(ARG_DOC_POSITION) as? DocumentPosition ?: return
            val storeId = args.getSerializable(ARG_STORE_ID) as? Id
            isPositionEdit = args.getBoolean(ARG_IS_EDIT, false)
            // No presenter is built if the fragment has no context.
            this.presenter = context?.let { InventoryEditPositionPresenter(position, storeId, it) }
        }
        // The presenter gets this view before any layout exists, so anything it pushes now is
        // dropped by the null view holders.
        presenter?.onCreate(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_inventory_position_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        progress = view.findViewById(R.id.progressbar_layout)
        errorWidget = view.findViewById(R.id.error_widget)
        errorWidget?.hideError()

        positionHeaderVH = InventoryEditPositionHeaderVH(view)
        positionStockVH = InventoryEditPositionStockVH(view, this)
        // The stock holder reports clicks and text changes back to this fragment, while the
        // correction holder only receives a context.
        positionCorrectionVH = InventoryEditPositionCorrectionVH(view, this@InventoryEditPositionFragment.context)

        positionAddAndScanContainer = view.findViewById(R.id.button_inventory_position_edit_add_scan_container)
        positionAddMoreButton = view.findViewById(R.id.button_inventory_position_edit_add)
        positionScanButton = view.findViewById(R.id.button_inventory_position_edit_scan)
        // A new position shows the add-more and scan buttons; an existing position being edited
        // hides them.
        positionAddAndScanContainer?.visibility = if (isPositionEdit) View.GONE else View.VISIBLE

        positionAddMoreButton?.setOnClickListener { presenter?.onAddMoreButtonClick() }
        positionScanButton?.setOnClickListener { presenter?.onScanButtonClick() }

        // Subscribe is called last, so state the presenter pushes finds the holders and buttons
        // already bound.
        presenter?.subscribe()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener stops later presenter callbacks from reaching an activity this
        // fragment has left.
        listener = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_position_edit, menu)
        deleteMenu = menu.findItem(R.id.action_delete)
        // Delete is offered only for an existing position, as isPositionEdit says.
        deleteMenu?.isVisible = isPositionEdit
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_save -> {
                // The item counts as handled even when the presenter is null.
                presenter?.onActionSaveClick(isPositionEdit)
                true
            }
            R.id.action_delete -> {
                presenter?.onActionDeleteClick()
                true
            }
            else -> false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes, or cancelled results, are ignored.
        if (requestCode == REQUEST_CODE_PRICE && resultCode == Activity.RESULT_OK) {
            presenter?.let {
                // Missing or wrongly typed data reaches the presenter as a null price.
                val price = data?.extras?.getSerializable("entity") as? NewPrice
                it.onStockPriceSelected(price)
            }
        }
    }

    override fun showErrorDialog(title: String?, error: String?) {
        // Without a context, no dialog is shown.
        context?.let { context ->
            val alertDialog = AlertDialog.Builder(context)
                    .setMessage(error)
                    .setPositiveButton(R.string.error_dialog_close) { dialog, _ -> dialog.cancel() }
                    .setCancelable(false)
            if (title != null) {
                alertDialog.setTitle(title)
            }
            alertDialog.create().show()
        }
    }

    override fun showErrorUi(errorMessage: String?) {
        // A null message leaves the error widget as it is.
        if (errorMessage != null) {
            errorWidget?.showError(errorMessage)
        }
    }

    override fun showMainUi(show: Boolean) {
        // Only true has an effect: it hides the error widget. False changes nothing.
        if (show) {
            errorWidget?.hideError()
        }
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
    }

    override fun showProgressUi(show: Boolean) {
        // Toggles the progress layout inside this fragment.
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showParentProgressBar(show: Boolean) {
        // Uses the host activity's progress dialog, which is separate from the in-fragment
        // progress layout toggled above.
        if (show) listener?.showProgressDialog() else listener?.hideProgressDialog()
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    override fun closeScreen() {
        listener?.closeScreen()
    }

    override fun onPositionsScanMore(documentPosition: DocumentPosition) {
        listener?.onScanPositions(documentPosition)
    }

    override fun onPositionAdd(documentPosition: DocumentPosition, addMore: Boolean) {
        listener?.onAddPosition(documentPosition, addMore)
    }

    override fun onPositionEdit(documentPosition: DocumentPosition) {
        listener?.onEditPosition(documentPosition)
    }

    override fun onPositionDelete(documentPosition: DocumentPosition) {
        listener?.onDeletePosition(documentPosition)
    }

    override fun onBackButtonPressed() {
        // The presenter decides what a back press does, based on whether an existing position is
        // being edited.
        presenter?.onActionCancelClick(isPositionEdit)
    }

}
