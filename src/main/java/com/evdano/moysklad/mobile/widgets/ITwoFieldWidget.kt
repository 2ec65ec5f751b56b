/*
 * Contract for a widget with two text fields and a clear button, letting callers set hints, text,
 * colors, filters and a click listener without knowing the concrete layout. setVisibility and
 * setEnabled match View's own methods, so a View subclass already satisfies them.
 */
package com.evdano.moysklad.mobile.widgets

import android.text.InputFilter
import com.rengwuxian.materialedittext.MaterialEditText

interface ITwoFieldWidget {
    fun setLeftHint(value: String?)
    fun setRightHint(value: String?)

    fun setMaxLines(value: Int)
    fun setError(value: String?)
    fun setSingleline(value: Boolean)

    fun changeLeftText(value: String)
    fun changeRightText(value: String?)
    /**
     * Declared nullable here, though BaseTwoFieldWidget narrows it to a non-null String.
     */
    fun getLeftText(): String?
    fun getRightText(): String

    fun setTextColor(color: Int)
    fun setHintColor(color: Int)

    fun setOnClickListener(value: BaseTwoFieldWidget.TwoFieldListener?)

    fun setLeftEditTextOptions(content: MaterialEditText.() -> Unit)
    fun setRightEditTextOptions(content: MaterialEditText.() -> Unit)

    fun setVisibility(visibility: Int)
    fun setIsClearable(value: Boolean)
    fun setEnabled(value: Boolean)
    fun setFilters(value: Array<InputFilter>)
}
