/*
 * Inflates its layout into itself and forwards the click listener to the search button; the close
 * button hides the whole widget, and nothing here makes it visible again.
 */
package com.evdano.moysklad.mobile.widgets.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.evdano.moysklad.mobile.R

/**
 * The large search block of the editors: a text field, a search button and a close button that
 * hides the block. The click listener belongs to the search button; the caller reads the typed
 * text with getText when it fires.
 */
class MsSearchLargeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private val searchButton: Button

    init {
        orientation = VERTICAL
        // Inflating with this as root attaches the layout's views to the widget itself.
        inflate(context, R.layout.widget_search_large, this)
        editText = findViewById<EditText>(R.id.editText)!!
        searchButton = findViewById<Button>(R.id.searchBtn)!!
        findViewById<View>(R.id.image_close)!!.setOnClickListener { visibility = View.GONE }
    }

    fun getText(): String = editText.text.toString()

    /**
     * Only the search button gets the listener: taps elsewhere in the widget, the close button
     * included, do not reach it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        searchButton.setOnClickListener(l)
    }
}
