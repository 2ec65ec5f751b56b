/*
 * Shows a document's additional attributes in a RecyclerView, one name-and-value row per
 * attribute, each built from item_card_document. The owner hands over a list through
 * updateAttributeList, which triggers a full rebind. onBindViewHolder then uses the attribute's
 * type to pick each row's text, length filter, colour, line limit and click handler. Taps on link
 * and file rows go to the DocCardInterface listener. DocAttributeVH is the only code that touches
 * the row's two TextViews, and each of its setters is skipped when a view is absent.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory.adapters

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType
import java.util.Date

/** Adapter for additional attributes creating doc card */
class DocCardAttributeAdapter(val context: Context?, val listener: DocCardInterface?)
    : RecyclerView.Adapter<DocCardAttributeAdapter.DocAttributeVH>() {
    /**
     * Null until the first update; getItemCount counts null as zero rows.
     */
    private var attributeList: List<Attribute<*>>? = null

    /**
     * Replaces the whole list instead of diffing it, so every visible row is rebound; passing null
     * empties the adapter.
     */
    fun updateAttributeList(newAttributes: List<Attribute<*>>?) {
        attributeList = newAttributes
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocAttributeVH {
        val item = LayoutInflater.from(context)
            .inflate(R.layout.item_card_document, parent, false)
        return DocAttributeVH(item)
    }

    override fun getItemCount(): Int = attributeList?.size ?: 0

    override fun onBindViewHolder(holder: DocAttributeVH, position: Int) {
        val adapterPosition = holder.adapterPosition
        val attribute = attributeList?.get(adapterPosition)
        holder.setFieldHint(attribute?.name)
        // A recycled row drops the length filter and the click of the attribute it showed before.
        holder.setFieldFilters(arrayOf())
        holder.setFieldOnClick {}
        with(attribute) {
            when(this?.type) {
                AttributeType.BOOLEAN -> {
                    // Anything other than a true Boolean, including null or a value of another
                    // type, shows the "no" string.
                    holder.setFieldValue(if ((value as? Boolean) == true) context?.getString(R.string.yes) else context?.getString(R.string.no))
                }
                AttributeType.STRING, AttributeType.TEXT -> {
                    // Filters are set before the value because TextView.setText runs them, so a
                    // 300-character string shows only its first 255 characters.
                    holder.setFieldFilters(arrayOf(InputFilter.LengthFilter(255)))
                    holder.setFieldValue((value as? CharSequence)?.toString())
                    // Lifts the line limit so long text makes the row taller instead of being cut.
                    holder.setAutoAdjustHeight()
                }
                AttributeType.DATE -> {
                    // Formatted as day.month.year hours:minutes; a value that is not a Date
                    // reaches the formatter as null.
                    holder.setFieldValue(DateFormatter.dateFormat(value as? Date, "dd.MM.yyyy HH:mm"))
                }
                AttributeType.INT, AttributeType.LONG -> {
                    // Caps the shown number at 19 characters, which is enough for every
                    // non-negative Long.
                    holder.setFieldFilters(arrayOf(InputFilter.LengthFilter(19)))
                    holder.setFieldValue(value?.toString())
                }
                AttributeType.DOUBLE -> {
                    // Only a Double is formatted; any other value leaves the text null.
                    holder.setFieldValue((value as? Double)?.let { StringFormatter.formatDocumentDouble(it) })
                }
                AttributeType.LINK -> {
                    holder.setFieldFilters(arrayOf(InputFilter.LengthFilter(255)))
                    holder.setFieldValue(value?.toString())
                    // The link colour is applied only when a context exists; the tap passes the
                    // value's text to the listener and does nothing when the value is null.
                    context?.let { holder.setFieldLink(ContextCompat.getColor(it, R.color.colorPrimary)) }
                    holder.setFieldOnClick { value?.toString()?.let { listener?.onAttributeLinkClick(it) } }
                }
                AttributeType.FILE -> {
                    holder.setFieldValue(value?.toString())
                    // One line with an end ellipsis keeps a long file name to a single row.
                    context?.let { holder.setFieldFile(ContextCompat.getColor(it, R.color.colorPrimary), 1) }
                    holder.setFieldOnClick {
                        (this as? AttributeWithFile)?.let {
                            listener?.onFileClick(it.fileRepresentation?.href)
                        }
                    }
                }
                else -> {
                    // Covers every other type and a null attribute: the row shows the name of an
                    // AttributeEntityValue, or nothing for any other value.
                    holder.setFieldValue((this?.value as? AttributeEntityValue)?.name)
                }
            }

        }
    }

    /**
     * Holds the row's name and value TextViews; the lookups may be null, so each setter does
     * nothing when an id is missing from the layout.
     */
    class DocAttributeVH(view: View) : RecyclerView.ViewHolder(view) {
        private val attributeFieldName = view.findViewById<TextView>(R.id.field_card_document_attribute_name)
        private val attributeFieldValue = view.findViewById<TextView>(R.id.field_card_document_attribute_value)

        fun setFieldHint(hint: String?) {
            attributeFieldName?.text = hint
        }

        fun setFieldFilters(filters: Array<InputFilter>) {
            attributeFieldValue?.filters = filters
        }

        fun setFieldValue(value: String?) {
            attributeFieldValue?.text = value
        }

        fun setFieldLink(@ColorInt color: Int) {
            attributeFieldValue?.setTextColor(color)
        }

        fun setFieldFile(@ColorInt color: Int, maxLines: Int) {
            attributeFieldValue?.setTextColor(color)
            attributeFieldValue?.maxLines = maxLines
            attributeFieldValue?.ellipsize = TextUtils.TruncateAt.END
        }

        fun setAutoAdjustHeight() {
            attributeFieldValue?.maxLines = Int.MAX_VALUE
        }

        fun setFieldOnClick(onClick: (view: View) -> Unit) {
            // The handler always receives the value view, which is the view that was tapped.
            attributeFieldValue?.setOnClickListener { onClick(attributeFieldValue) }
        }
    }
}
