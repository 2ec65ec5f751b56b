/*
 * Shows one revise position (image, actual, expected and difference quantities, and an optional
 * single tracking code or a list of codes) and lets the user change the actual quantity with
 * buttons or by typing. onCreate reads the arguments written by newInstance and builds a presenter
 * through the injected factory. The presenter drives the screen through the view callbacks
 * (showPosition, closeScreen, showSingleCode), and user actions go back to it. Navigation and
 * results go to the host context, which onAttach casts to RevisePositionActivityInterface. The
 * presenter is subscribed in onViewCreated and unsubscribed in onDestroyView, and the quantity
 * field's watcher is detached whenever the presenter's own value is written back, so those writes
 * never come back as user input.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.common.extensions.applyNumericInputFilter
import com.evdano.moysklad.mobile.common.extensions.isRangeSelected
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO
import com.evdano.moysklad.mobile.view.revise.reviseposition.mapper.RevisePositionCodeListMapper
import com.evdano.moysklad.mobile.view.revise.reviseposition.viewmodel.RevisePositionVM
import com.evdano.moysklad.mobile.view.utils.setGone
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class RevisePositionFragment : BaseFragment(), RevisePositionProtocol.RevisePositionView, ReviseDataUpdatedListener,
    BackButtonable {

    companion object {

        /**
         * Packs the arguments under the Keys names. onlyShowCode defaults to null and is stored as
         * null, so onCreate reads it back as null.
         */
        fun newInstance(position: RevisePosition, onlyShowCode: ReviseTrackingCode? = null,
                        documentType: EntityType): RevisePositionFragment {
            return RevisePositionFragment().apply {
                arguments = bundleOf(
                    Keys.POSITION.name to position,
                    Keys.ONLY_SHOW_CODE.name to onlyShowCode,
                    Keys.DOCUMENT_TYPE.name to documentType
                )
            }
        }

        /**
         * The constant names are the bundle keys used by both newInstance and onCreate, so
         * renaming a constant changes the stored key on both sides.
         */
        private enum class Keys {
            POSITION,
            ONLY_SHOW_CODE,
            DOCUMENT_TYPE
        }

    }

    @Inject
    lateinit var presenterFactory: RevisePositionPresenterFactory
    /**
     * Stays null when onCreate returns early for missing arguments; every call uses ?., so the
     * screen then shows nothing and ignores input.
     */
    private var presenter: RevisePositionProtocol.RevisePositionPresenter? = null

    /**
     * All view references stay null until onViewCreated looks them up, so any showPosition call
     * that arrives before then only updates the adapter.
     */
    private var positionTitle: AppCompatTextView? = null
    private var incQuantityBtn: AppCompatImageButton? = null
    private var decQuantityBtn: AppCompatImageButton? = null
    private var assortmentImage: MsImageWidget? = null
    private var actualField: AppCompatTextView? = null
    private var expectedField: AppCompatTextView? = null
    private var differenceField: AppCompatTextView? = null
    private var differenceInfoTitle: AppCompatTextView? = null
    private var checkAllButton: AppCompatButton? = null
    private var quantityEditField: AppCompatEditText? = null

    private var codeContainer: ViewGroup? = null
    private var codeField: AppCompatTextView? = null
    private var markedItemImage: AppCompatImageView? = null
    private var factPlusMinusGroup: Group? = null
    private var codeListContainer: ViewGroup? = null
    private var codeList: RecyclerView? = null

    // interaction
    private var listener: RevisePositionActivityInterface? = null

    /**
     * Created once per fragment instance and attached to each new RecyclerView in onViewCreated;
     * row clicks and deletes are forwarded to the presenter.
     */
    private val codeListAdapter = RevisePositionCodeListAdapter(
        ::onTrackCodeClick,
        ::onTrackCodeDelete
    )

    /**
     * Sends quantity text to the presenter only when it differs from the last text this watcher
     * saw. Writes made inside withTextWatcherDisabled do not update cachedString: after the user
     * types "3" and the presenter sets "4", typing "3" again still differs from the cached "3"?
     * No, it matches, so it is not sent.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // do nothing
        }

        override fun afterTextChanged(s: Editable?) {
            if (cachedString != s.toString()) {
                // A null Editable is sent as an empty string.
                presenter?.onQuantityCountInput(s?.toString() ?: "")
                cachedString = s.toString()
            }
        }

        private var cachedString: String? = null
    }

    private val revisePositionCodeListMapper = RevisePositionCodeListMapper()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Safe cast, so a host without the interface leaves listener null instead of throwing.
        listener = context as? RevisePositionActivityInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must finish before presenterFactory is used a few lines below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // A missing or mistyped position or document type returns early and leaves presenter null.
        val position = arguments?.getSerializable(Keys.POSITION.name) as? RevisePosition ?: return
        val onlyShowCode = arguments?.getSerializable(Keys.ONLY_SHOW_CODE.name) as? ReviseTrackingCode
        val documentType = arguments?.getSerializable(Keys.DOCUMENT_TYPE.name) as? EntityType ?: return
        presenter = presenterFactory.create(position, onlyShowCode, documentType)
        // Gives the presenter this fragment as its view before any view exists; drawing waits for
        // subscribe in onViewCreated.
        presenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_revise_position, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.apply {
            incQuantityBtn = findViewById(R.id.revise_position_inc_btn)
            decQuantityBtn = findViewById(R.id.revise_position_dec_btn)
            assortmentImage = findViewById(R.id.revise_position_assortment_image)
            actualField = findViewById(R.id.revise_position_actual_field)
            expectedField = findViewById(R.id.revise_position_expected_field)
            differenceField = findViewById(R.id.revise_position_difference_field)
            differenceInfoTitle = findViewById(R.id.revise_position_difference_info_title)
            checkAllButton = findViewById(R.id.revise_position_check_all_btn)
            positionTitle = findViewById(R.id.revise_assortment_position_title)
            quantityEditField = findViewById(R.id.revise_position_quantity_field)

            codeContainer = findViewById(R.id.code_container)
            codeField = findViewById(R.id.code)
            markedItemImage = findViewById(R.id.marked_item_img)
            factPlusMinusGroup = findViewById(R.id.fact_plus_minus_group)
            codeListContainer = findViewById(R.id.code_list_container)
            // Each view creation inflates a new RecyclerView, so the decoration is added once per
            // list and never stacks.
            codeList = findViewById<RecyclerView>(R.id.code_list).apply {
                adapter = codeListAdapter
                addItemDecoration(SimpleDecorator(requireContext(), Color.WHITE))
            }
        }
        codeList?.overScrollMode = View.OVER_SCROLL_NEVER
        // Subscribes only after all views are bound, so showPosition calls from the presenter find
        // their targets; onDestroyView undoes this.
        presenter?.subscribe()
        quantityEditField?.addTextChangedListener(textWatcher)
        quantityEditField?.applyNumericInputFilter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.unsubscribe()
    }

    /**
     * Rebinds every view from the view model on each call. The click listeners are set again each
     * time and replace the earlier ones, and setGone(true) hides a view.
     */
    override fun showPosition(revisePositionVM: RevisePositionVM) {
        assortmentImage?.setHref(revisePositionVM.imageRef, revisePositionVM.imageDescription)
        actualField?.text = revisePositionVM.actualQuantity
        expectedField?.text = revisePositionVM.expectedQuantity
        differenceField?.text = revisePositionVM.diffQuantity
        markedItemImage?.setGone(!revisePositionVM.doShowTrackedIcon)
        codeContainer?.setGone(revisePositionVM.singleCode == null)
        codeField?.text = revisePositionVM.singleCode?.code?.trackingCis ?: ""
        factPlusMinusGroup?.setGone(!revisePositionVM.isShowQuantityBlock)
        codeListContainer?.setGone(!revisePositionVM.isShowCodes)
        // Each code is mapped to a list of rows and the results are flattened, so one code may
        // give several adapter items.
        codeListAdapter.submitList(revisePositionVM.codes.flatMap { revisePositionCodeListMapper.apply(it) })

        // color is a resource id, so it is resolved only while a context is attached; a detached
        // fragment keeps the previous text color.
        context?.let { context ->
            differenceField?.setTextColor(ContextCompat.getColor(context, revisePositionVM.color))
        }
        differenceInfoTitle?.text = revisePositionVM.reviseInfo
        positionTitle?.text = revisePositionVM.title
        checkAllButton?.setOnClickListener {
            presenter?.onCheckAllClicked()
        }
        incQuantityBtn?.setOnClickListener {
            presenter?.onIncrementQuantityClick()
        }
        decQuantityBtn?.setOnClickListener {
            presenter?.onDecrementQuantityClick()
        }

        // When the change came from typing, the field is left alone so the cursor and any partial
        // input stay as they are. Otherwise the actual quantity is written back.
        if (!revisePositionVM.isKeyboardInput) {
            setQuantityEditField(revisePositionVM.actualQuantity)
        }
    }

    private fun setQuantityEditField(quantity: String) {
        val quantityEditField = quantityEditField ?: return

        // With a range selected, the cursor moves to the end of the new text. Otherwise it keeps
        // its start: "12" with the cursor at 1 becomes "123" with the cursor still at 1.
        val selection = if (quantityEditField.isRangeSelected()) {
            Int.MAX_VALUE // move the selection to the end of the text
        } else {
            quantityEditField.selectionStart
        }

        // Keeps the watcher from treating the presenter's own value as user input and sending it
        // back.
        withTextWatcherDisabled {
            quantityEditField.setText(quantity, TextView.BufferType.NORMAL)
        }

        updateCursor(quantityEditField, selection)
    }

    /**
     * Detaching and reattaching the watcher means afterTextChanged does not run for the callback's
     * edits, so cachedString is not updated either.
     */
    private fun withTextWatcherDisabled(callback: () -> Unit) {
        quantityEditField?.removeTextChangedListener(textWatcher)
        callback.invoke()
        quantityEditField?.addTextChangedListener(textWatcher)
    }

    private fun updateCursor(quantityEditField: AppCompatEditText, selection: Int) {
        // Clamps the cursor to the new text length, for example "100" with the cursor at 3 set to
        // "99" gives min(3, 2) = 2; Int.MAX_VALUE therefore lands at the end.
        quantityEditField.setSelection(minOf(selection, quantityEditField.text?.length ?: 0))
    }

    /**
     * This and the following view callbacks up to openLoginScreen have no effect on this screen.
     */
    override fun showErrorUi(errorMessage: String?) {
        // empty
    }

    override fun showErrorDialog(title: String?, error: String?) {
        // empty
    }

    override fun showProgressUi(show: Boolean) {
        // empty
    }

    override fun showMainUi(show: Boolean) {
        // empty
    }

    override fun showParentProgressBar(show: Boolean) {
        // empty
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
        // empty
    }

    override fun openLoginScreen() {
        // empty
    }

    /**
     * Passes the result to the host, which is expected to close the screen.
     */
    override fun closeScreen(result: RevisePositionActivityResultTO) {
        listener?.closeScreen(result)
    }

    override fun closeScreen() {
        listener?.closeScreen()
    }

    private fun onTrackCodeClick(code: ReviseTrackingCode) {
        presenter?.onTrackCodeClick(code)
    }

    private fun onTrackCodeDelete(code: ReviseTrackingCode) {
        presenter?.onTrackCodeDelete(code)
    }

    /**
     * Opening a single code is left to the host, which receives the document type, the position
     * and the code.
     */
    override fun showSingleCode(documentType: EntityType, position: RevisePosition, code: ReviseTrackingCode) {
        listener?.showSingleCodeOfPosition(documentType, position, code)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_revise_position, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Hides the keyboard of whichever view has focus before any menu item is handled,
        // including items passed to super.
        requireActivity().currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
        return when (item.itemId) {
            R.id.action_delete -> {
                presenter?.onDeletePositionClick()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Data returned from another screen goes to the presenter, which may redraw through
     * showPosition.
     */
    override fun onReviseDataUpdated(data: RevisePositionActivityResultTO) {
        presenter?.onReviseDataUpdated(data)
    }

    /**
     * The presenter decides what back does, for example calling closeScreen with or without a
     * result.
     */
    override fun onBackButtonPressed() {
        presenter?.onBackButtonPressed()
    }
}
