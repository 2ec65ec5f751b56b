/*
 * Limits an editable field to a non-negative decimal not above maxVal, with at most afterDelimiter
 * fractional digits. filter rebuilds the text as it would read after the edit, parses it and
 * returns either the cleaned insertion, shown with the locale's separator, or an empty string that
 * rejects it. updateMaxVal changes the bound for later edits.
 */
package com.evdano.moysklad.mobile.common.filters

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Фильтр, который пропускает числа в диапазоне от 0 до n
 */
class NumericInputFilter : InputFilter {

    companion object {
        const val DEFAULT_MAX_VALUE = 1E9
        const val DEFAULT_DECIMAL_SIZE = 3
        const val RU_SEPARATOR = "," // Разделитель в России
        const val US_SEPARATOR = "." // Разделитель в США
        const val DECIMAL_RADIX = 10
    }

    private var maxVal: BigDecimal
    private val afterDelimiter: Int
    private val systemDecSeparator: String

    @JvmOverloads
    constructor(
            maxVal: BigDecimal = BigDecimal(DEFAULT_MAX_VALUE.toString()),
            afterDelimiter: Int = DEFAULT_DECIMAL_SIZE
    ) {
        this.maxVal = maxVal
        this.afterDelimiter = afterDelimiter
        // Uses the default locale's decimal separator, and falls back to a comma when the number
        // format is not a DecimalFormat.
        systemDecSeparator = ((NumberFormat.getInstance() as? DecimalFormat)
                ?.decimalFormatSymbols?.decimalSeparator ?: RU_SEPARATOR).toString()
    }

    constructor(maxVal: Double, afterDelimiter: Int) {
        // Going through toString keeps the short decimal form, so 0.1 becomes exactly 0.1 rather
        // than the binary expansion the Double constructor would give.
        this.maxVal = BigDecimal(maxVal.toString())
        this.afterDelimiter = afterDelimiter
        systemDecSeparator = ((NumberFormat.getInstance() as? DecimalFormat)
                ?.decimalFormatSymbols?.decimalSeparator ?: RU_SEPARATOR).toString()
    }

    constructor(
            maxVal: BigDecimal = BigDecimal(DEFAULT_MAX_VALUE.toString()),
            afterDelimiter: Int = DEFAULT_DECIMAL_SIZE,
            systemDecSeparator: String
    ) {
        this.maxVal = maxVal
        this.afterDelimiter = afterDelimiter
        this.systemDecSeparator = systemDecSeparator
    }

    fun updateMaxVal(maxVal: BigDecimal) {
        this.maxVal = maxVal
    }

    override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
    ): CharSequence {
        return when {
            source == null -> ""
            // A lone separator typed into an empty field becomes a leading zero, so "," yields "0"
            // plus the locale separator.
            dest.isEmpty()
                    && (source == RU_SEPARATOR || source == US_SEPARATOR) ->
                "0$systemDecSeparator"
            else -> processWithDestCheck(source, start, SpannableStringBuilder(dest).delete(dstart, dend), dstart)
        }
    }


    private fun processWithDestCheck(
            source: CharSequence,
            start: Int,
            dest: Spanned,
            dstart: Int
    ): CharSequence {

        val sourceString = source.toString().replace(RU_SEPARATOR, US_SEPARATOR)

        val resultString = sourceString.replace(Regex("[^0-9.]+"), "")

        val afterString = (dest.subSequence(0, dstart).toString()
                + resultString
                + dest.subSequence(dstart, dest.length))
                .replace(" ", "")
                .replace(RU_SEPARATOR, US_SEPARATOR)


        // convert string to BigDecimal, return empty result if string can't be converted
        // (e.g. blank string, ".", etc)
        val afterValue = afterString.toBigDecimalOrNull() ?: return ""


        // Если число более допустимого max
        if (afterValue > maxVal) {
            return ""
        }

        if (afterString.length > 1) {
            // After parsing there is at most one dot, and a trailing dot, as in "12.", leaves a
            // single part. With the default max of 1E9 the integer part may have 10 digits, and
            // with afterDelimiter 3 "12.345" passes while "12.3456" is rejected.
            val strings =
                    afterString.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Целая часть не длиннее целой части max, дробная часть не длиннее afterDelimiter
            return if (strings[0].length <= maxVal.toBigInteger().toString(DECIMAL_RADIX).length
                    && (strings.size != 2 || (strings.size == 2) && strings[1].length <= afterDelimiter)
            ) resultString.replace(".", systemDecSeparator)
            else ""

        } else {
            return resultString.replace(".", systemDecSeparator)
        }
    }

}
