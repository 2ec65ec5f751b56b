/*
 * Binds an AssortmentScannerCardVM onto a scan card layout whose child views are looked up by id
 * from the given parent view. The caller passes a new state to applyViewModel for each update.
 * That method sets the visibility and content of the card, title, single-assortment block,
 * quantity controls, action buttons, error, search box and assortment list, each from its own part
 * of the model. A shared BaseListAdapter is created once and then refilled. The quantity
 * TextWatcher is detached while the code writes the field, and the list-end callback can be
 * assigned at any time after construction.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document

import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.SimpleScrollListener
import com.evdano.moysklad.mobile.common.extensions.applyNumericInputFilter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.scannerAssortment.adapters.AssortmentScanCardBinder
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVM
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

/**
 * The touch listener is forwarded to the quantity field. The TextWatcher is kept so it can be
 * detached and reattached around programmatic text changes.
 */
class DocumentAssortmentScannerCardVH(
        parentView: View,
        private val onAssortmentClick: RecyclerViewOnClickListener,
        private val quantityTextWatcher: TextWatcher,
        quantityOnTouchListener: (View, MotionEvent) -> Boolean) {

    /**
     * Every view is nullable and accessed with safe calls, so a layout without one of these ids
     * simply skips that view.
     */
    val scanCardView: View? = parentView.findViewById(R.id.dialog_assortment_scan_card_view)
    val title: AppCompatTextView? = parentView.findViewById(R.id.scan_card_title)
    val searchStringField: AppCompatTextView? = parentView.findViewById(R.id.scan_card_search_string)
    val assortmentList: RecyclerView? = parentView.findViewById(R.id.scan_card_assortment_list)
    val errorField: AppCompatTextView? = parentView.findViewById(R.id.scan_card_error)
    val quantityField: EditText? = parentView.findViewById(R.id.scan_card_quantity_field)
    val decrementButton: View? = parentView.findViewById(R.id.scan_card_dec_button)
    val incrementButton: View? = parentView.findViewById(R.id.scan_card_inc_button)
    val createButton: View? = parentView.findViewById(R.id.scan_card_create)
    val addButton: View? = parentView.findViewById(R.id.scan_card_add)
    val addToDocumentButton: View? = parentView.findViewById(R.id.scan_card_add_to_doc)
    val cancelButtonContainer: View? = parentView.findViewById(R.id.scan_card_cancel_container)
    val cancelButton: View? = parentView.findViewById(R.id.scan_card_cancel)
    val nextButton: View? = parentView.findViewById(R.id.scan_card_next)
    val searchWarningIcon: AppCompatImageView? = parentView.findViewById(R.id.scan_card_warning_icon)

    val singleAssortmentIW: MsImageWidget? = parentView.findViewById(R.id.scan_card_assortment_image)
    val singleAssortmentTitleTV: TextView? = parentView.findViewById(R.id.scan_card_assortment_title)
    val singleAssortmentTextTV: TextView? = parentView.findViewById(R.id.scan_card_assortment_price)

    val welcomeCardView: View? = parentView.findViewById(R.id.welcome_scan_card)

    /**
     * Read when the list scrolls to its end, so it may be assigned or replaced after construction;
     * while it is null, reaching the end does nothing.
     */
    var listEndListener: (() -> Unit)? = null

    init {
        assortmentList?.apply {
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with an enclosing scroll container.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
        }
        quantityField?.setOnTouchListener { view, event -> quantityOnTouchListener(view, event) }
        quantityField?.applyNumericInputFilter()
        assortmentList?.addOnScrollListener(object : SimpleScrollListener() {
            override fun onHide() {}
            override fun onShow() {}
            override fun onListEnded() {
                listEndListener?.invoke()
            }
        })
    }

    /**
     * Each section's visibility comes from whether its part of the model is null or true. A
     * section with a null sub-model keeps its old text but is hidden, except the title, which
     * keeps both its text and its colour.
     */
    fun applyViewModel(viewModel: AssortmentScannerCardVM) {
        // The steps after this still run when the card is hidden, and each of them sets its view's
        // visibility again from the model.
        if (viewModel.isShowCard) {
            scanCardView?.visibility = View.VISIBLE
        } else {
            hideScanCard()
        }

        welcomeCardView?.visibility = viewModel.welcomeCardVisible.toVisibility()

        viewModel.title?.let {
            title?.text = it.text
            title?.setTextColor(it.color)
        }

        // For example, a non-null scanVM fills the image, title and price views and the quantity
        // text, and the result is VISIBLE; a null scanVM skips all of that and the result is GONE.
        val singleAssortmentVisibility = viewModel.scanVM?.let {
            singleAssortmentIW?.setData(it.assortmentScannerCardVM.image, null, it.assortmentScannerCardVM.title)
            singleAssortmentTitleTV?.text = it.assortmentScannerCardVM.title
            singleAssortmentTextTV?.text = it.assortmentScannerCardVM.text
            singleAssortmentTitleTV?.contentDescription = it.assortmentScannerCardVM.title
            singleAssortmentTextTV?.contentDescription = it.assortmentScannerCardVM.text
            setQuantityFieldText(it)
            VISIBLE
        } ?: GONE
        setSingleAssortmentVisibility(singleAssortmentVisibility)

        // Quantity controls appear only for a single assortment whose isShowAmount is true.
        val quantityFieldVisibility = viewModel.scanVM?.let {
            if (it.isShowAmount) {
                VISIBLE
            } else {
                GONE
            }
        } ?: GONE
        setQuantityFieldsVisibility(quantityFieldVisibility)

        createButton?.visibility = viewModel.createButtonVisible.toVisibility()
        addButton?.visibility = viewModel.addButtonVisible.toVisibility()
        addToDocumentButton?.visibility = viewModel.addToDocumentButtonVisible.toVisibility()
        addToDocumentButton?.contentDescription = (addToDocumentButton as? AppCompatButton)?.text
        cancelButtonContainer?.visibility = viewModel.enableControls.toVisibility()
        nextButton?.visibility = viewModel.isShowControls.toVisibility()
        viewModel.errorVM?.let {
            errorField?.text = it.errorValue
            errorField?.contentDescription = it.errorValue
            errorField?.setBackgroundColor(it.color)
        }
        // The error text is not cleared when errorVM is null, only hidden.
        errorField?.visibility = if (viewModel.errorVM != null) VISIBLE else GONE

        val searchBoxVisibility = viewModel.searchVM?.let {
            searchStringField?.text = it.searchedString

            searchWarningIcon?.apply {
                // searchResultIcon is a drawable resource id.
                setImageDrawable(ContextCompat.getDrawable(context, it.searchResultIcon))
            }
            VISIBLE
        } ?: GONE
        searchStringField?.visibility = searchBoxVisibility
        searchWarningIcon?.visibility = searchBoxVisibility

        // If listVM is null, the adapter keeps its old items and only the list is hidden.
        assortmentList?.also {
            val listVisibility = viewModel.listVM?.let { listVm ->
                assortmentList.visibility = VISIBLE
                setAssortmentList(listVm.productList)
                (assortmentList.adapter as? BaseListAdapter)?.setShowProgressBar(listVm.isShowLoader)
                VISIBLE
            } ?: GONE
            it.visibility = listVisibility
        }
    }

    /**
     * The adapter is created only on the first call and is reused after that; it is only refreshed
     * if it is a BaseListAdapter.
     */
    private fun setAssortmentList(list: List<BaseListViewModel>) {
        if (assortmentList?.adapter == null) {
            assortmentList?.adapter = BaseListAdapter(mutableListOf(), AssortmentScanCardBinder())
        }
        (assortmentList?.adapter as? BaseListAdapter)?.let {
            it.updateData(list)
            // item clicks are only handled when there is a choice between several assortments
            it.setListener(if (list.size > 1) {
                onAssortmentClick
            } else {
                null
            })
        }
    }

    /**
     * The watcher is removed before setText and added back afterwards, so this programmatic update
     * is not reported as user input.
     */
    private fun setQuantityFieldText(singleAssortmentVM: AssortmentScannerCardVM.SingleAssortmentVM) {
        quantityField?.let {
            it.removeTextChangedListener(quantityTextWatcher)
            it.setText(singleAssortmentVM.amount)
            it.setTextColor(singleAssortmentVM.amountColor)
            it.setBackgroundResource(singleAssortmentVM.amountBackground)
            it.addTextChangedListener(quantityTextWatcher)
        }
    }

    /**
     * Clears the search and error text and hides the card and every child section.
     */
    private fun hideScanCard() {
        scanCardView?.visibility = GONE
        searchStringField?.text = null
        errorField?.text = null
        searchStringField?.visibility = GONE
        searchWarningIcon?.visibility = GONE
        assortmentList?.visibility = GONE
        errorField?.visibility = GONE
        setQuantityFieldsVisibility(GONE)
        createButton?.visibility = GONE
        addButton?.visibility = GONE
        addToDocumentButton?.visibility = GONE
        cancelButtonContainer?.visibility = GONE
        nextButton?.visibility = GONE
        setSingleAssortmentVisibility(GONE)
    }

    private fun setSingleAssortmentVisibility(visibility: Int) {
        singleAssortmentIW?.visibility = visibility
        singleAssortmentTitleTV?.visibility = visibility
        singleAssortmentTextTV?.visibility = visibility
    }

    /**
     * Showing the controls moves focus and the cursor into the quantity field; hiding them also
     * hides the keyboard for that field.
     */
    private fun setQuantityFieldsVisibility(visibility: Int) {
        decrementButton?.visibility = visibility
        incrementButton?.visibility = visibility
        quantityField?.visibility = visibility
        if (visibility == View.VISIBLE) {
            setupQuantityFieldCursor()
        } else {
            quantityField?.let { KeyboardUtils.hideKeyboard(it) }
        }
    }

    private fun setupQuantityFieldCursor() {
        quantityField?.apply {
            requestFocus()
            isCursorVisible = true
            // The cursor is placed at the end of the text: for "12" the selection is 2.
            setSelection(text.length)
        }
    }
}
