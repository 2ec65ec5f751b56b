/*
 * An Android fragment that displays and edits an inventory document, acting as the view for an
 * InventoryEditPresenter built from the fragment arguments. onCreate creates the presenter and
 * attaches this view to it. onCreateView inflates the layout, splits it among five view holders
 * and wires their widgets to listeners that pass each edit, click or toggle to the presenter,
 * tagged with a FieldType. onViewCreated then subscribes the presenter. The presenter calls back
 * through showScreen, the dialog methods and the picker launchers. Pickers are started with
 * integer request codes, and onActivityResult maps each code back to a field or to an attribute
 * id.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ScrollView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.file.checkExternalStoragePermission
import com.evdano.moysklad.mobile.common.file.openFileChooser
import com.evdano.moysklad.mobile.common.file.requestExternalStoragePermission
import com.evdano.moysklad.mobile.common.file.SupportedMimeTypes
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivityInterface
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel
import com.evdano.moysklad.mobile.view.document.edit.common.attributefields.DocEditAttrListener
import com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders.InventoryEditAccessVH
import com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders.InventoryEditCompanyVH
import com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders.InventoryEditDocumentVH
import com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders.InventoryEditPositionsVH
import com.evdano.moysklad.mobile.view.document.edit.inventory.viewholders.InventoryEditStatusVH
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.InventoryDocumentEditModel
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListActivity
import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.SimpleDateTimePicker

import java.io.Serializable
import java.util.Date

/**
 * Implements the presenter's view contract, takes back presses from the host, and receives
 * attribute-row events as the DocEditAttrListener handed to InventoryEditDocumentVH.
 */
class InventoryEditFragment : BaseFragment(), InventoryEditProtocol.InventoryEditView, BackButtonable, DocEditAttrListener {
    /**
     * Created only in onCreate, and only when arguments and a context exist. Every use goes
     * through ?., so events that arrive while it is null are dropped silently.
     */
    private var presenter: InventoryEditProtocol.InventoryEditPresenter? = null

    /**
     * The view holders are created in onCreateView over the one inflated layout. showScreen fills
     * all five from the same edit model.
     */
    private var statusVH: InventoryEditStatusVH? = null
    private var positionsVH: InventoryEditPositionsVH? = null
    private var documentVH: InventoryEditDocumentVH? = null
    private var companyVH: InventoryEditCompanyVH? = null
    private var accessVH: InventoryEditAccessVH? = null

    /**
     * scrollView holds the whole form and is swapped with errorWidget by showMainUi and
     * showErrorUi. parentLayout serves only as the root to clear focus from.
     */
    private var scrollView: ScrollView? = null
    private var progress: View? = null
    private var parentLayout: ConstraintLayout? = null
    private var errorWidget: ErrorWidget? = null

    /**
     * Fixed to INVENTORY. It is sent to the state picker as metatype and to analytics as the
     * document type.
     */
    private var docType: EntityType = EntityType.INVENTORY
    /**
     * Read from the arguments in onCreate. onCreateView uses it to decide whether the number field
     * is shown and watched.
     */
    private var isNewDocument: Boolean = false
    /**
     * The host activity, but only if it implements DocumentBaseActivityInterface. Otherwise it
     * stays null, and title, progress dialog, login and close requests do nothing.
     */
    private var listener: DocumentBaseActivityInterface? = null

    companion object {
        const val ARG_DOC_ID = "arg_doc_id"
        const val ARG_IS_NEW = "arg_is_new"

        /**
         * Packs a nullable document id and the new-document flag into the arguments that onCreate
         * reads. For example, newInstance(null, true) yields a fragment whose presenter gets a
         * null id and true.
         */
        fun newInstance(docId: Id?, isNew: Boolean): InventoryEditFragment {
            val args = Bundle()
            args.putSerializable(ARG_DOC_ID, docId)
            args.putBoolean(ARG_IS_NEW, isNew)

            val fragment = InventoryEditFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The presenter is attached here, before any view exists. It is subscribed only in
     * onViewCreated, after the view holders are built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The safe cast yields null when the key is missing or holds another type, so the
            // presenter then receives a null id.
            val id = bundle.getSerializable(ARG_DOC_ID) as? Id
            isNewDocument = bundle.getBoolean(ARG_IS_NEW, false)
            // With no context, no presenter is made, and the onCreate call below becomes a no-op.
            presenter = context?.let { InventoryEditPresenter(it, id, isNewDocument) }
        }
        presenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_inventory_edit, container, false)
        statusVH = InventoryEditStatusVH(view)
        positionsVH = InventoryEditPositionsVH(view)
        documentVH = InventoryEditDocumentVH(view, context, this)
        companyVH = InventoryEditCompanyVH(view)
        accessVH = InventoryEditAccessVH(view)

        errorWidget = view.findViewById(R.id.error_widget)
        // Start state: the error widget is hidden and the local progress layout is gone until the
        // presenter toggles them.
        errorWidget?.hideError()
        scrollView = view.findViewById(R.id.scroll_inventory_edit_doc)
        progress = view.findViewById(R.id.progressbar_layout)
        progress?.visibility = View.GONE
        parentLayout = view.findViewById(R.id.layout_inventory_parent)

        // Each dictionary-style field gets a listener bound to its FieldType. Both the clear
        // button and a tap are forwarded to the presenter under that type.
        statusVH?.statusField?.setOnClickListener(DictionaryListener(FieldType.STATE))
        // An existing document shows an editable number whose changes are reported as NUMBER. A
        // new document hides the field and attaches no watcher, so NUMBER events never occur.
        if (!isNewDocument) {
            statusVH?.numberField?.addTextChangedListener(FieldTextWatcher(FieldType.NUMBER))
        } else {
            statusVH?.numberField?.visibility = View.GONE
        }
        statusVH?.dateField?.setOnClickListener(DictionaryListener(FieldType.DATE))

        // A tap on the positions field goes to the presenter, which may respond through
        // openPositionsListScreen.
        positionsVH?.positionsField?.setOnClickListener { presenter?.onPositionsClick() }
        positionsVH?.storeField?.setOnClickListener(DictionaryListener(FieldType.STORE))

        companyVH?.companyField?.setOnClickListener(DictionaryListener(FieldType.ORG_NAME))

        // afterTextChanged fires on every change, including text set from code, so each keystroke
        // sends the full comment string under COMMENT.
        documentVH?.comment?.addTextChangedListener(FieldTextWatcher(FieldType.COMMENT))

        accessVH?.ownerEmployeeField?.setOnClickListener(DictionaryListener(FieldType.OWNER))
        accessVH?.ownerDepartmentField?.setOnClickListener(DictionaryListener(FieldType.OWNER_GROUP))
        // The shared-access switch reports every checked change, including one made with
        // setChecked from code, under SHARED.
        accessVH?.commonAccessField?.setOnCheckedChangeListener(FieldSwitchListener(FieldType.SHARED))
        // Needed so that onCreateOptionsMenu runs and the save action appears. showMenu can turn
        // this off later.
        setHasOptionsMenu(true)
        return view
    }

    /**
     * Subscribing here, after onCreateView, means the view holders exist when the presenter pushes
     * data back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.subscribe()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null for hosts that do not implement the interface,
        // instead of throwing.
        this.listener = context as? DocumentBaseActivityInterface
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    /**
     * Adds the document-edit menu, whose save item is handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_doc_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Toggling this stops or restarts the fragment's contribution to the options menu, which
     * removes or restores the save action.
     */
    override fun showMenu(show: Boolean) {
        setHasOptionsMenu(show)
    }

    /**
     * The keyboard is hidden for any item. Only save is consumed, and everything else returns
     * false so the host can handle it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        if (item.itemId == R.id.action_save) {
            presenter?.onSavePressed()
            return true
        }
        return false
    }

    override fun setTitle(title: String) {
        listener?.setScreenTitle(title)
    }


    /**
     * Builds a non-cancelable alert whose single button closes it. The title is set only when it
     * is non-null. Without a context, nothing is shown.
     */
    override fun showErrorDialog(title: String?, error: String?) {
        context?.let {
            val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(it)
                    .setMessage(error)
                    .setPositiveButton(R.string.error_dialog_close) { dialog, _ -> dialog.cancel() }
                    .setCancelable(false)
            if (title != null) {
                alertDialogBuilder.setTitle(title)
            }
            alertDialogBuilder.create()
                    .show()
        }
    }

    /**
     * The form is always hidden. The error widget is shown only for a non-null message, so a null
     * message leaves the widget as it was.
     */
    override fun showErrorUi(errorMessage: String?) {
        scrollView?.visibility = View.GONE
        errorMessage?.let { errorWidget?.showError(it) }
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    /**
     * The error widget is hidden only when showing the form. Hiding the form leaves any error
     * visible.
     */
    override fun showMainUi(show: Boolean) {
        if (show) errorWidget?.hideError()
        scrollView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Covers the fragment's own progress layout. showParentProgressBar uses the host's dialog
     * instead.
     */
    override fun showProgressUi(show: Boolean) {
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showParentProgressBar(show: Boolean) {
        if (show) listener?.showProgressDialog() else listener?.hideProgressDialog()
    }

    override fun enableDraftField(isEnable: Boolean) {
    }

    /**
     * The back press is passed to the presenter, which decides between showCloseDialog and
     * closing.
     */
    override fun onBackButtonPressed() {
        presenter?.onCloseOrBackPressed()
    }

    /**
     * Clearing focus from the root removes it from whichever text field holds it, before the
     * keyboard is dismissed.
     */
    private fun clearFocusAndHideKeyboard() {
        parentLayout?.clearFocus()
        hideKeyboard()
    }

    /**
     * Switch and text attribute values go to the presenter keyed only by attribute id. The row
     * position is not used.
     */
    override fun onAttrSwitchPressed(position: Int, attrId: Id, value: Boolean) {
        presenter?.onAttrDictionarySelected(value, attrId)
    }

    override fun onAttrTextChanged(position: Int, attrId: Id, text: String) {
        presenter?.onAttrDictionarySelected(text, attrId)
    }

    /**
     * Forwards every detail of the tapped attribute. The presenter answers through one of the
     * attribute showDictionary, showCustomEntityDictionary or showDateTimeAttrDialog methods.
     */
    override fun onAttrDictPressed(
            position: Int,
            attrId: Id,
            valueId: Id?,
            attributeType: AttributeType,
            customName: String
    ) {
        presenter?.onAttributeDictionaryPressed(position, attrId, valueId, attributeType, customName)
    }

    override fun onAttrDictCleared(
            position: Int,
            attrId: Id,
            valueId: Id?,
            attributeType: AttributeType
    ) {
        // Clearing an attribute sends a null value for that attribute id.
        presenter?.onAttrDictionarySelected(null, attrId)
    }

    /**
     * Both branches record the attribute id with the presenter first. That way the Uri returned
     * later under 10002 can be assigned to the right attribute.
     */
    override fun onAttrClickablePressed(position: Int, attributeId: Id, attributeType: AttributeType) {
        // Without a context the permission is treated as not granted
        if (context?.let { it.checkExternalStoragePermission() } == true) {
            presenter?.onFileSelectionOpened(attributeId)
            // With permission already granted, the document picker opens at once, filtered by the
            // general MIME type. A failure to launch it is passed to the presenter.
            openFileChooser(Intent.ACTION_OPEN_DOCUMENT, SupportedMimeTypes.GENERAL_MIME_TYPE.stringValue, 10002) { presenter?.handleError(it) }
        } else {
            presenter?.onFileSelectionOpened(attributeId)
            // Otherwise permission is requested under the same code 10002. The chooser then opens
            // from onRequestPermissionsResult.
            requestExternalStoragePermission(10002) { presenter?.handleError(it) }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first result is checked. If it was denied or the request was cancelled with
        // empty results, no chooser opens.
        if (requestCode == 10002 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFileChooser(Intent.ACTION_OPEN_DOCUMENT, SupportedMimeTypes.GENERAL_MIME_TYPE.stringValue, 10002) { presenter?.handleError(it) }
        }
    }

    /**
     * Starts SelectActivity for a document field, with the entity type and the current selection
     * as extras. The result code is 1 for STATE, 5 for STORE, 8 for OWNER, 9 for OWNER_GROUP and
     * 10 for ORG_NAME, and onActivityResult maps these back.
     */
    override fun <T> showDictionary(fieldType: FieldType, entity: T) {
        val intent = Intent(activity, SelectActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses an existing SelectActivity at the top of the
        // task instead of stacking a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val bundle = Bundle()

        when (fieldType) {
            FieldType.STATE -> {
                bundle.putSerializable("entityType", EntityType.STATE)
                // If the current value is not Serializable, the safe cast stores null, so the
                // picker gets no preselection.
                bundle.putSerializable("entity", entity as? Serializable)
                // Only the state request also carries the document type, under metatype.
                bundle.putSerializable("metatype", docType)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
            FieldType.STORE -> {
                bundle.putSerializable("entityType", EntityType.STORE)
                bundle.putSerializable("entity", entity as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 5)
            }
            FieldType.OWNER -> {
                bundle.putSerializable("entityType", EntityType.EMPLOYEE)
                bundle.putSerializable("entity", entity as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 8)
            }
            FieldType.OWNER_GROUP -> {
                bundle.putSerializable("entityType", EntityType.GROUP)
                bundle.putSerializable("entity", entity as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 9)
            }
            FieldType.ORG_NAME -> {
                bundle.putSerializable("entityType", EntityType.ORGANIZATION)
                bundle.putSerializable("entity", entity as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10)
            }
            else -> {
            }
        }
    }

    /**
     * The presenter must pass an InventoryDocumentEditModel, or the cast for the positions holder
     * throws ClassCastException. The other holders take the common model.
     */
    override fun showScreen(documentEditModel: AbstractEditCommonModel) {
        statusVH?.setStatus(documentEditModel, context)
        positionsVH?.setPositions(documentEditModel as InventoryDocumentEditModel)
        documentVH?.setFieldsAndAttributes(documentEditModel)
        companyVH?.setCompany(documentEditModel, context)
        accessVH?.setAccess(documentEditModel, context)
    }

    override fun showDateDialog(fieldType: FieldType?, selectedDate: Date?) {
    }

    /**
     * Shows a date-time picker. The chosen date goes back to the presenter under the same field
     * type that opened it.
     */
    override fun showDateTimeDialog(fieldType: FieldType, selectedDate: Date?) {
        clearFocusAndHideKeyboard()
        SimpleDateTimePicker.make(context?.getString(R.string.doc_edit_select_date_time), selectedDate, "dd:MM:yy HH:mm", { date ->
            presenter?.onDictionarySelected(date, fieldType)
        }, fragmentManager, true)
                .show()
    }

    /**
     * Confirms leaving without saving. The positive button asks the presenter to discard the
     * document, then logs a cancel event. requireContext throws if the fragment is detached when
     * this is called.
     */
    override fun showCloseDialog() {
        val cancelDialog = SimpleFragmentDialog.newInstance(
                this.requireContext()
                        .getString(R.string.doc_edit_dialog_close),
                "vat",
                this.requireContext()
                        .getString(R.string.doc_edit_dialog_delete_changes),
                this.requireContext()
                        .getString(R.string.doc_edit_dialog_dont_delete_changes),
                object : SimpleFragmentDialog.SimpleFragmentDialogListener {
                    override fun onSimpleFragmentDialogPositiveClick(dialog: DialogInterface, dialogTag: String) {
                        presenter?.onDeleteInventorySelected()
                        // The event carries the document type, the cancel label and the position
                        // count, which falls back to 0 when there is no presenter.
                        Analytics.getInstance().sendDocumentEvent(
                                docType.toString(),
                                context?.getString(R.string.crashlytics_event_operation_cancel),
                                presenter?.positionsCount()?:0
                        )
                    }

                    override fun onSimpleFragmentDialogNegativeClick(dialog: DialogInterface, dialogTag: String) {
                        dialog.dismiss()
                    }
                })
        cancelDialog.show(this.childFragmentManager, "createBasedDialog")
    }

    /**
     * Asks whether to go on with a store change. Only "yes" reaches the presenter, and either
     * answer dismisses the dialog.
     */
    override fun showOnStoreChangeDialog() {
        val dialog = SimpleFragmentDialog.newInstance(
                getString(R.string.doc_edit_stock_change_message),
                "vat",
                getString(R.string.yes),
                getString(R.string.no),
                object : SimpleFragmentDialog.SimpleFragmentDialogListener {
                    override fun onSimpleFragmentDialogPositiveClick(dialog: DialogInterface, dialogTag: String) {
                        presenter?.onStoreChangeSaveSelected()
                        dialog.dismiss()
                    }

                    override fun onSimpleFragmentDialogNegativeClick(dialog: DialogInterface, dialogTag: String) {
                        dialog.dismiss()
                    }
                })
        dialog.show(this.childFragmentManager, "createBasedDialog")
    }

    override fun <T> showDictionary(fieldType: FieldType?, value: T, counterpartyFilterId: Id?, organizationFilterId: Id?) {
    }

    override fun <T> showOfflineDictionary(fieldType: FieldType?, selected: T, list: List<T>?) {
    }

    /**
     * Opens the positions list in edit mode with the document id, an optional store id and the
     * count. A RESULT_OK return under 101 triggers onPositionsListVisited.
     */
    override fun openPositionsListScreen(docId: Id, storeId: Id?, positionsCount: Int) {
        val intent = Intent(context, PositionsListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("arg_document_id", docId)
        bundle.putSerializable("arg_store_id", storeId as Serializable?)
        bundle.putInt("arg_positions_count", positionsCount)
        bundle.putBoolean("arg_is_doc_edit", true)
        intent.putExtras(bundle)
        startActivityForResult(intent, 101)
    }

    /**
     * Starts a picker for a document attribute. The attribute id and custom name go into both
     * possible bundles, because onActivityResult reads attributeId from the returned extras.
     * Counterparty uses SelectTabsActivity with code 18. The others use SelectActivity: assortment
     * 16, project 20, employee 15, store 19, custom entity 17 and contract 21.
     */
    override fun <T> showDictionary(fieldType: FieldType?, list: T, attributeId: Id?, customName: String?) {
        val intent = Intent(activity, SelectActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val bundle = Bundle()
        val intentTabsActivity = Intent(activity, SelectTabsActivity::class.java)
        intentTabsActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val bundleTabs = Bundle()
        bundle.putSerializable("attributeId", attributeId as Serializable?)
        bundle.putString("customname", customName)
        bundleTabs.putString("customname", customName)
        bundleTabs.putSerializable("attributeId", attributeId as Serializable?)

        when (fieldType) {
            FieldType.ATTRIBUTE_DICT_ASSORTMENT -> {
                bundle.putSerializable("entityType", EntityType.PRODUCT)
                bundle.putSerializable("entity", list as? Serializable)
                // The assortment picker alone also gets a scope extra.
                bundle.putSerializable("scope", "product")
                intent.putExtras(bundle)
                startActivityForResult(intent, 16)
            }
            FieldType.ATTRIBUTE_DICT_PROJECT -> {
                bundle.putSerializable("entityType", EntityType.PROJECT)
                bundle.putSerializable("entity", list as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 20)
            }
            FieldType.ATTRIBUTE_DICT_COUNTERPARTY -> {
                bundleTabs.putSerializable("entityType", EntityType.COUNTERPARTY)
                bundleTabs.putSerializable("entity", list as? Serializable)
                bundleTabs.putString("customname", "")
                intentTabsActivity.putExtras(bundleTabs)
                startActivityForResult(intentTabsActivity, 18)
            }
            FieldType.ATTRIBUTE_DICT_EMPLOYEE -> {
                bundle.putSerializable("entityType", EntityType.EMPLOYEE)
                bundle.putSerializable("entity", list as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 15)
            }
            FieldType.ATTRIBUTE_DICT_STORE -> {
                bundle.putSerializable("entityType", EntityType.STORE)
                bundle.putSerializable("entity", list as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 19)
            }
            FieldType.ATTRIBUTE_DICT_CUSTOM_ENTITY -> {
                bundle.putSerializable("entityType", EntityType.CUSTOMENTITY)
                bundle.putSerializable("entity", list as? Serializable)
                bundle.putSerializable("attributeId", attributeId)
                intent.putExtras(bundle)
                startActivityForResult(intent, 17)
            }
            FieldType.ATTRIBUTE_DICT_CONTRACT -> {
                bundle.putSerializable("entityType", EntityType.CONTRACT)
                bundle.putSerializable("entity", list as? Serializable)
                intent.putExtras(bundle)
                startActivityForResult(intent, 21)
            }
            else -> {
            }
        }
    }

    /**
     * Acts only for ATTRIBUTE_DICT_CUSTOM_ENTITY. It adds the custom entity id and shares request
     * code 17 with the custom-entity branch of showDictionary, so both results arrive the same
     * way.
     */
    override fun <T> showCustomEntityDictionary(fieldType: FieldType?, list: T, attributeId: Id?, customEntityId: Id?, customName: String?) {
        val intent = Intent(activity, SelectActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val bundle = Bundle()
        bundle.putSerializable("attributeId", attributeId as Serializable?)
        bundle.putString("customname", customName)
        if (fieldType == FieldType.ATTRIBUTE_DICT_CUSTOM_ENTITY) {
            bundle.putSerializable("entityType", EntityType.CUSTOMENTITY)
            bundle.putSerializable("entity", list as? Serializable)
            bundle.putSerializable("customentityId", customEntityId as Serializable?)
            intent.putExtras(bundle)
            startActivityForResult(intent, 17)
        }
    }

    /**
     * When attributeId is null, the picked date is dropped rather than sent.
     */
    override fun showDateTimeAttrDialog(position: Int, attributeId: Id?, selectedDate: Date?) {
        clearFocusAndHideKeyboard()
        SimpleDateTimePicker.make(context?.getString(R.string.doc_edit_select_date_time), selectedDate, "dd.MM.yyyy HH:mm", { date ->
            attributeId?.let { presenter?.onAttrDictionarySelected(date, it) }
        }, fragmentManager, true)
                .show()
    }

    /**
     * Cancelled pickers, that is any result other than RESULT_OK, are ignored. Each code casts the
     * returned entity to the type its launcher requested. Codes 1 to 10 update document fields, 15
     * to 21 update the attribute named by the returned attributeId, 101 reports the positions
     * screen, and 10002 passes on a chosen file Uri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                1 -> presenter?.onDictionarySelected(data?.extras?.getSerializable("entity") as State, FieldType.STATE)
                5 -> presenter?.onDictionarySelected(data?.extras?.getSerializable("entity") as Store, FieldType.STORE)
                8 -> presenter?.onDictionarySelected(data?.extras?.getSerializable("entity") as Employee, FieldType.OWNER)
                9 -> presenter?.onDictionarySelected(data?.extras?.getSerializable("entity") as Group, FieldType.OWNER_GROUP)
                10 -> presenter?.onDictionarySelected(data?.extras?.getSerializable("entity") as Organization, FieldType.ORG_NAME)
                101 -> presenter?.onPositionsListVisited()
                15 -> presenter?.onAttrDictionarySelected((data?.extras?.getSerializable("entity") as Employee), (data?.extras?.getSerializable("attributeId") as Id))
                18 -> presenter?.onAttrDictionarySelected(data?.extras?.getSerializable("entity") as Counterparty, data?.extras?.getSerializable("attributeId") as Id)
                16 -> presenter?.onAttrDictionarySelected(data?.extras?.getSerializable("entity") as Assortment, (data?.extras?.getSerializable("attributeId") as Id))
                20 -> presenter?.onAttrDictionarySelected((data?.extras?.getSerializable("entity") as Project), (data?.extras?.getSerializable("attributeId") as Id))
                19 -> presenter?.onAttrDictionarySelected((data?.extras?.getSerializable("entity") as Store), (data?.extras?.getSerializable("attributeId") as Id))
                17 -> presenter?.onAttrDictionarySelected((data?.extras?.getSerializable("entity") as CustomEntity), (data?.extras?.getSerializable("attributeId") as Id))
                21 -> presenter?.onAttrDictionarySelected((data?.extras?.getSerializable("entity") as Contract), (data?.extras?.getSerializable("attributeId") as Id))
                // A result without a Uri sends nothing.
                10002 -> data?.data?.let { presenter?.onFileSelected(it) }
            }
        }
    }

    /**
     * Focus and the keyboard are cleared before the host is asked to close, with or without a
     * reason code.
     */
    override fun closeScreen() {
        clearFocusAndHideKeyboard()
        listener?.closeScreen()
    }

    override fun closeScreen(reason: Int) {
        clearFocusAndHideKeyboard()
        listener?.closeScreen(reason)
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
    }

    /**
     * Reports each checked change, together with the bound field type, after clearing focus.
     */
    private inner class FieldSwitchListener(internal var fieldType: FieldType) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            clearFocusAndHideKeyboard()
            presenter?.onSwitchSelected(isChecked, fieldType)
        }
    }

    /**
     * Only afterTextChanged does anything. It sends the whole current text, not the changed range.
     */
    private inner class FieldTextWatcher(private val fieldType: FieldType) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            presenter?.onDictionarySelected(s.toString(), fieldType)
        }
    }

    /**
     * A clear hides the keyboard before reaching the presenter. A tap is forwarded without
     * touching focus.
     */
    private inner class DictionaryListener(private val fieldType: FieldType) : DictionaryFieldWidget.DictionaryFieldListener {

        override fun onClearClick() {
            clearFocusAndHideKeyboard()
            presenter?.onDictionaryCleared(fieldType)
        }

        override fun onFieldClick() {
            presenter?.onDictionaryPressed(fieldType)
        }
    }
}
