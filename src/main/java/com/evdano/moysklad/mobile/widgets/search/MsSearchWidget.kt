/*
 * Inflates a horizontal layout into itself and passes the text, hint, watchers and click listener
 * on to the inner field and the search icon.
 */
package com.evdano.moysklad.mobile.widgets.search

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.evdano.moysklad.mobile.R

/**
 * A text field with a search button beside it. The click listener belongs to the button; the
 * caller reads the typed text with getText when it fires.
 */
class MsSearchWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText: EditText
    private val searchImage: ImageView

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.widget_search, this)
        editText = findViewById<EditText>(R.id.editText)!!
        searchImage = findViewById<ImageView>(R.id.searchImg)!!
    }

    fun getText(): String = editText.text.toString()

    fun setText(text: String?) {
        // setText notifies the watchers added through addTextChangedListener, just as typing does.
        editText.setText(text)
    }

    fun setHint(hint: String?) {
        editText.hint = hint
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        // Watchers pile up: each call adds one more, and none is removed here.
        editText.addTextChangedListener(watcher)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener goes to the search icon only; taps on the field do not fire it.
        searchImage.setOnClickListener(l)
    }
}
