/*
 * Builds one row view per document attribute field: it picks a layout by attribute type, fills in
 * the field's current value and hint, and routes clicks, text edits and switch changes back to a
 * DocEditAttrListener. generateViews walks the fields in order, and provideViewHolder sends each
 * one to one of five builders. Each builder inflates without attaching to rootView, so the caller
 * must add each holder's view itself. Every callback reports the field's index in the input list
 * as its position, so that order must match the caller's own field list.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.filters.DoubleMinMaxInputFilter
import com.evdano.moysklad.mobile.common.filters.LongMinMaxInputFilter
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.FieldAttr
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget

import java.io.File
import java.util.Date
import java.util.Locale
import com.evdano.moysklad.mobile.view.utils.setMEHint

class AttributeFieldsViewGenerator(val context: Context) {

    /**
     * Reused between calls. The same list instance is returned each time, so a later generateViews
     * call clears and refills any list a caller still holds.
     */
    private val viewHoldersList = arrayListOf<AttributeViewHolder>()

    fun generateViews(list: List<Field<*>>, rootView: ViewGroup, listener: DocEditAttrListener): List<AttributeViewHolder> {
        // Clearing first keeps holders from an earlier call out of the result; an empty input list
        // yields an empty result.
        viewHoldersList.clear()
        list.forEachIndexed { index, field ->
            val viewHolder = provideViewHolder(index, field, rootView, listener)
            viewHoldersList.add(viewHolder)
        }

        return viewHoldersList
    }

    private fun provideViewHolder(index: Int, field: Field<*>, rootView: ViewGroup, listener: DocEditAttrListener?): AttributeViewHolder {
        // Every field must be a FieldAttr; any other Field subtype makes this cast throw. After
        // the cast, attributeType, value, required and the ids are reachable.
        field as FieldAttr<*>
        // Booleans get a switch, numbers and text get an input, TIME and DATE get a date field,
        // entity references get a dictionary field and FILE gets a clickable field. Any other type
        // falls back to an input.
        when (field.attributeType) {
            AttributeType.BOOLEAN -> return provideSwitchView(index, rootView, field, listener)
            AttributeType.LONG, AttributeType.DOUBLE, AttributeType.TEXT, AttributeType.STRING, AttributeType.LINK -> return provideInputView(index, rootView, field, listener)
            AttributeType.TIME, AttributeType.DATE -> return provideDateTimeView(index, rootView, field, listener)
            AttributeType.CUSTOM_ENTITY, AttributeType.PROJECT, AttributeType.STORE, AttributeType.COUNTERPARTY, AttributeType.CONTRACT, AttributeType.EMPLOYEE,
            AttributeType.PRODUCT, AttributeType.SERVICE, AttributeType.BUNDLE, AttributeType.PRODUCT_FOLDER, AttributeType.ORGANIZATION -> return provideDictionaryView(index, rootView, field, listener)
            AttributeType.FILE -> return provideClickableView(index, rootView, field, listener)
            else -> return provideInputView(index, rootView, field, listener)
        }
    }

    /**
     * The value is either a String shown as is or a File shown by its name; any other non-null
     * type throws on the cast. A click reports onAttrClickablePressed, and clearing reports
     * onAttrDictCleared with a null value id.
     */
    @SuppressLint("SetTextI18n")
    private fun provideClickableView(index: Int, rootView: ViewGroup, field: FieldAttr<*>, listener: DocEditAttrListener?): ViewHolderClickable {
        val view = LayoutInflater.from(context).inflate(R.layout.document_edit_attribute_field_clickable, rootView, false)
        val holder = ViewHolderClickable(view)
        val file = field.value

        if (file != null) {
            when (file) {
                is String -> holder.dictionaryFieldWidget.setText(file)
                else -> holder.dictionaryFieldWidget.setText((file as File).name)
            }
        }

        // A required field gets the doc_edit_required string appended to its name; every builder
        // repeats this rule.
        holder.dictionaryFieldWidget.setHint(if (field.required) field.name + context.getString(R.string.doc_edit_required) else field.name)

        holder.setDictionaryFieldListener(object : DictionaryFieldWidget.DictionaryFieldListener {
            override fun onFieldClick() {
                listener?.onAttrClickablePressed(index, field.attributeId, field.attributeType)
            }

            override fun onClearClick() {
                listener?.onAttrDictCleared(index, field.attributeId, null, field.attributeType)
            }
        })
        return holder
    }

    /**
     * Shows the referenced entity's name, so a non-null value must be an AttributeEntityValue. A
     * click forwards the field name as customName.
     */
    @SuppressLint("SetTextI18n")
    private fun provideDictionaryView(index: Int, rootView: ViewGroup, field: FieldAttr<*>, listener: DocEditAttrListener?): ViewHolderDict {
        val view = LayoutInflater.from(context).inflate(R.layout.document_edit_attribute_field_dictionary, rootView, false)
        val holder = ViewHolderDict(view)

        holder.dictionaryFieldWidget.setHint(if (field.required) field.name + context.getString(R.string.doc_edit_required) else field.name)

        // Repeats the entity types that provideViewHolder routes here. Any other type would get a
        // hinted widget with no value and no click handling.
        when (field.attributeType) {
            AttributeType.CUSTOM_ENTITY, AttributeType.PROJECT, AttributeType.STORE, AttributeType.COUNTERPARTY, AttributeType.CONTRACT, AttributeType.EMPLOYEE,
            AttributeType.PRODUCT, AttributeType.SERVICE, AttributeType.BUNDLE, AttributeType.PRODUCT_FOLDER, AttributeType.ORGANIZATION -> {
                if(field.value != null) {
                    holder.dictionaryFieldWidget.setText((field.value as AttributeEntityValue).name)
                }
                holder.setDictionaryFieldListener(object : DictionaryFieldWidget.DictionaryFieldListener {
                    override fun onFieldClick() {
                        listener?.onAttrDictPressed(index, field.attributeId, field.attributeId, field.attributeType, field.name)
                    }

                    override fun onClearClick() {
                        listener?.onAttrDictCleared(index, field.attributeId, null, field.attributeType)
                    }
                })
            }
            else -> {}
        }

        return holder
    }

    private fun provideInputView(index: Int, rootView: ViewGroup, field: FieldAttr<*>, listener: DocEditAttrListener?): ViewHolderInput {
        val view = LayoutInflater.from(context).inflate(R.layout.document_edit_attribute_field_input, rootView, false)
        val holder = ViewHolderInput(view)

        holder.editText.setMEHint(if (field.required) field.name + context.getString(R.string.doc_edit_required) else field.name)

        // Assigning filters replaces any filters set by the layout; each branch also sets its own
        // input type and line mode.
        when (field.attributeType) {
            AttributeType.LONG -> {
                holder.editText.filters = arrayOf(LongMinMaxInputFilter(Long.MIN_VALUE, Long.MAX_VALUE))
                holder.editText.setSingleLine(true)
                holder.editText.inputType = InputType.TYPE_CLASS_NUMBER

                field.value?.let {
                    holder.editText.setText(field.value.toString())
                }
            }
            AttributeType.DOUBLE -> {
                holder.editText.filters = arrayOf(DoubleMinMaxInputFilter(-Double.MAX_VALUE, Double.MAX_VALUE))
                holder.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                field.value?.let {
                    // Formats with six decimals in the default locale, then turns a comma decimal
                    // mark into a dot. For example, 2.5 gives 2,500000 in a comma locale and is
                    // shown as 2.500000. A non-null value must be a Double or the cast throws.
                    holder.editText.setText(String.format(Locale.getDefault(), "%f", field.value as Double).replace(",", "."))
                }
                holder.editText.setSingleLine(true)
            }
            AttributeType.TEXT -> {
                // Caps input at 255 characters. A value that is not a CharSequence leaves the
                // field empty.
                holder.editText.filters = arrayOf(InputFilter.LengthFilter(255))
                holder.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                holder.editText.setText(field.value as? CharSequence ?: null)
                holder.editText.isVerticalScrollBarEnabled = true
                holder.editText.setSingleLine(false)
            }
            AttributeType.STRING, AttributeType.LINK -> {
                holder.editText.filters = arrayOf(InputFilter.LengthFilter(255))
                holder.editText.setSingleLine(true)
                holder.editText.inputType = InputType.TYPE_CLASS_TEXT
                holder.editText.setText(field.value as? CharSequence ?: null)
            }
            // Other types are not routed to an input field and get no filter or input type.
            else -> {}
        }

        // Attached only after the initial text is set; position ties its reports to this field's
        // index.
        val watcher = TextEditWatcher(listener, field.attributeId)
        watcher.position = index
        holder.setTextEditWatcher(watcher)
        return holder
    }

    private fun provideSwitchView(index: Int, rootView: ViewGroup, field: FieldAttr<*>, listener: DocEditAttrListener?): ViewHolderSwitch {
        val view = LayoutInflater.from(context).inflate(R.layout.document_edit_attribute_field_switch, rootView, false)
        val holder = ViewHolderSwitch(view)
        // Switch rows use a plain label rather than a hint, so the required suffix goes into the
        // label text.
        holder.name.text = if (field.required) field.name + context.getString(R.string.doc_edit_required) else field.name
        holder.name.setTextColor(ContextCompat.getColor(context, R.color.docTxtBlack))
        // A null or non-Boolean value shows the switch off.
        holder.switch.isChecked = field.value as? Boolean ?: false
        // Attached after the initial checked state is set, with this field's index as position.
        val watcher = SwitchEditWatcher(listener, field.attributeId)
        watcher.position = index
        holder.setSwitchWatcher(watcher)
        return holder
    }

    private fun provideDateTimeView(index: Int, rootView: ViewGroup, field: FieldAttr<*>, listener: DocEditAttrListener?): ViewHolderDate {
        val view = LayoutInflater.from(context).inflate(R.layout.document_edit_attribute_field_date, rootView, false)
        val holder = ViewHolderDate(view)

        // A non-null value must be a Date; it is shown in the dd.MM.yyyy HH:mm pattern.
        field.value?.let {
            holder.dictionaryFieldWidget.setText(DateFormatter.dateFormat(field.value as Date, "dd.MM.yyyy HH:mm"))
        }

        holder.dictionaryFieldWidget.setHint(if (field.required) field.name + context.getString(R.string.doc_edit_required) else field.name)

        holder.setDictionaryFieldListener(object : DictionaryFieldWidget.DictionaryFieldListener {
            override fun onFieldClick() {
                // Date fields reuse the dictionary callback with an empty customName, and the
                // attribute type passed is TIME or DATE.
                listener?.onAttrDictPressed(index, field.attributeId, field.attributeId, field.attributeType, "")
            }

            override fun onClearClick() {
                listener?.onAttrDictCleared(index, field.attributeId, null, field.attributeType)
            }
        })
        return holder
    }
}
