/*
 * Helpers for quantity fields: they tidy leading zeros and dots, set up decimal input and detect a
 * selected range.
 */
package com.evdano.moysklad.mobile.common.extensions

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText
import com.evdano.moysklad.mobile.common.filters.NumericInputFilter

fun EditText.setFormatQuantityText(text: String) {
    var textBalance = text
    // Only the first "00" is collapsed, so "005" becomes "05". The caret is moved to the end after
    // each setText.
    if (text.startsWith("00")) {
        textBalance = text.replaceFirst("00", "0")
        setText(textBalance)
        setSelection(textBalance.length)
    }

    if (textBalance.startsWith(".")) {
        // Removes every dot, not just the leading one: ".5" gives "5" and ".1.2" gives "12".
        textBalance = textBalance.replace(".", "")
        setText(textBalance)
        setSelection(textBalance.length)
    }
}

fun EditText.applyNumericInputFilter() {
    filters = arrayOf()
    filters = arrayOf(NumericInputFilter())
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    keyListener = DigitsKeyListener.getInstance("0123456789.,")
    isSingleLine = true
}

/**
 * A value of -1 means there is no selection, and equal ends mean there is only a caret.
 */
fun EditText.isRangeSelected() = selectionStart != -1 && selectionEnd != -1 && selectionStart != selectionEnd
