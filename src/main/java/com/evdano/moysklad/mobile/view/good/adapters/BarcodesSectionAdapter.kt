/*
 * Shows an editable list of barcodes, one row each: a left text field with the barcode value, a
 * right field with its type label, and a delete control. Edits, clears, type clicks and deletes go
 * to a BarcodeEditorListener by position, and new lists arrive through ListAdapter submission.
 * Each holder owns one TextEditWatcher, which is switched off while bind code writes text so that
 * those writes are not reported as user edits. DiffUtil matches rows by index and sends a Change
 * payload when contents differ, so the partial bind updates only text, error and clear state.
 */
package com.evdano.moysklad.mobile.view.good.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.extensions.toStringResource
import com.evdano.moysklad.mobile.view.good.common.FieldId
import com.evdano.moysklad.mobile.view.good.common.FieldIndexed
import com.evdano.moysklad.mobile.view.good.vm.BarcodeWM
import com.evdano.moysklad.mobile.view.utils.setGone
import com.evdano.moysklad.mobile.widgets.BarcodeTwoFieldWidget
import com.evdano.moysklad.mobile.widgets.BaseTwoFieldWidget

class BarcodesSectionAdapter(private val mListener: BarcodeEditorListener?):
    ListAdapter<FieldIndexed<BarcodeWM>, BarcodesSectionAdapter.BarcodeViewHolder>(
    DIFF_CALLBACK
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BarcodeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.document_edit_barcode_item_input,
            parent,
            false
        )
        // The listener is handed to the holder so that its watcher can report edits.
        return BarcodeViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: BarcodeViewHolder, position: Int) {
        val field = getItem(position)
        val value = field.value

        // The watcher is off while the bound value is written, so changeLeftText does not echo it
        // back through onBarcodeChanged.
        holder.mWatcher.setActive(false)
        var newWrittenValue = value?.value ?: ""
        if (holder.twoETWidget.getLeftText() != newWrittenValue) {
            holder.twoETWidget.changeLeftText(newWrittenValue)
        }
        // A null value or type shows an empty label.
        val rightFieldHint = value?.type?.toStringResource(holder.itemView.context) ?: ""
        if (holder.twoETWidget.getRightText() != rightFieldHint) {
            holder.twoETWidget.changeRightText(rightFieldHint)
        }
        // Remove before add: the holder reuses one watcher, and without the removal each rebind
        // would attach it again and report every keystroke several times.
        holder.twoETWidget.setLeftEditTextOptions {
            removeTextChangedListener(holder.mWatcher)
            addTextChangedListener(holder.mWatcher)
            imeOptions = EditorInfo.IME_FLAG_FORCE_ASCII

            // The error is only set when the value is empty. A filled field keeps whatever error
            // it had.
            if (field.isValueEmpty()) {
                error = field.error
            }
        }
        // The right field cannot take keyboard focus, so the type is changed only through the
        // click callback.
        holder.twoETWidget.setRightEditTextOptions {
            isFocusable = false
        }

        // The field id and the bind-time position are stored before the watcher is re-enabled.
        // From then on, user typing is reported.
        val watcher = holder.mWatcher
        watcher.setId(field.type)
        watcher.setPosition(position)
        watcher.setActive(true)

        // Удаление и редактирование
        holder.twoETWidget.setOnClickListener(object : BaseTwoFieldWidget.TwoFieldListener {
            override fun onClearClick() {
                mListener?.onBarcodeCleared(holder.adapterPosition)

            }

            override fun onLeftFieldClick() {

            }

            override fun onRightFieldClick() {
                mListener?.onBarcodeChangeTypeClicked(holder.adapterPosition)
            }
        })
        // The clear button appears only when the barcode text is non-empty.
        holder.twoETWidget.setIsClearable(holder.twoETWidget.getLeftText().isNotEmpty())
        holder.mDelete.setOnClickListener {
            // adapterPosition is -1 while a row is being removed, and such clicks are dropped.
            mListener?.takeIf { holder.adapterPosition >= 0 }
                ?.onBarcodeDeleteClicked(holder.adapterPosition)

        }
    }

    /**
     * Example: payloads [Change] take the partial path. An empty list (full rebind) or two merged
     * Changes fall back to the full bind.
     */
    override fun onBindViewHolder(holder: BarcodeViewHolder, position: Int, payloads: List<Any>) {
        // Runs before the fallback, so every bind through this overload shows the delete button.
        holder.mDelete.setGone(false)

        // В коллекции может приходить только одно изменение
        val change = payloads.firstOrNull()
        if (change !is Change || payloads.size != 1) {
            onBindViewHolder(holder, position)
            return
        }
        val field = getItem(position)
        val value = field.value

        var newWrittenValue = value?.value ?: ""
        if (holder.twoETWidget.getLeftText() != newWrittenValue) {
            // The watcher is toggled only around the write, and it keeps the id and position from
            // the last full bind.
            holder.mWatcher.setActive(false)
            holder.twoETWidget.changeLeftText(newWrittenValue)
            holder.mWatcher.setActive(true)
        }
        holder.twoETWidget.setLeftEditTextOptions {
            // The error is applied only when the value is empty and the field carries a non-null
            // error.
            field.takeIf { field.isValueEmpty() }?.error?.let { error -> this.error = error }
        }
        val rightFieldHint = value?.type?.toStringResource(holder.itemView.context) ?: ""
        if (holder.twoETWidget.getRightText() != rightFieldHint) {
            holder.twoETWidget.changeRightText(rightFieldHint)
        }
        holder.twoETWidget.setIsClearable(holder.twoETWidget.getLeftText().isNotEmpty())
    }

    /**
     * The widget and delete views are looked up once per holder and reused on every bind.
     */
    inner class BarcodeViewHolder(convertView: View, listener: BarcodeEditorListener?) : RecyclerView.ViewHolder(
            convertView){
        val twoETWidget: BarcodeTwoFieldWidget = itemView.findViewById(R.id.widget_barcode_item)

        val mWatcher: TextEditWatcher = TextEditWatcher(listener)
        val mDelete: LinearLayout = itemView.findViewById(R.id.delete)

    }

    /**
     * The payload only marks a content change. The partial bind reads the item again through
     * getItem and ignores these fields.
     */
    private data class Change(
            val oldUser: FieldIndexed<BarcodeWM>,
            val newUser: FieldIndexed<BarcodeWM>
    )

    /**
     * One per holder, kept across binds. Its state is set by the full bind.
     */
    inner class TextEditWatcher(private val mListener: BarcodeEditorListener?) : TextWatcher {

        private var mId: FieldId? = null
        fun setId(id: FieldId?) {
            mId = id
        }

        /**
         * Only the full bind sets this, so it stays at the index from that bind.
         */
        private var mPosition: Int = 0
        fun setPosition(position: Int) {
            mPosition = position
        }

        private var mIsActive: Boolean = false
        fun setActive(isActive: Boolean) {
            mIsActive = isActive
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            return
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            return
        }

        override fun afterTextChanged(editable: Editable) {
            // When active, it copies the current list's BarcodeWM at the stored position with the
            // edited text as the first argument, and reports it. A null value is reported as null.
            mListener?.takeIf { mIsActive }
                ?.onBarcodeChanged(mPosition, mId, currentList[mPosition].value?.copy(editable.toString()))
        }
    }

    interface BarcodeEditorListener {
        fun onBarcodeChanged(position: Int, fieldId: FieldId?, newBarcode: BarcodeWM?)
        fun onBarcodeChangeTypeClicked(position: Int)
        fun onBarcodeCleared(adapterPosition: Int)
        fun onBarcodeDeleteClicked(position: Int)
    }

    companion object {
        /**
         * Rows are the same item when their FieldIndexed.position matches, and their contents are
         * equal by equals(). When they match but differ, getChangePayload always returns a Change,
         * which triggers the partial bind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FieldIndexed<BarcodeWM>>() {
            override fun areItemsTheSame(oldPosition: FieldIndexed<BarcodeWM>, newPosition: FieldIndexed<BarcodeWM>) =
                    oldPosition.position == newPosition.position

            override fun areContentsTheSame(oldPosition: FieldIndexed<BarcodeWM>, newPosition: FieldIndexed<BarcodeWM>) =
                    oldPosition == newPosition

            override fun getChangePayload(
                    oldPosition: FieldIndexed<BarcodeWM>,
                    newPosition: FieldIndexed<BarcodeWM>
            ): Any = Change(oldPosition, newPosition)

        }
    }
}
