/*
 * An Android InputFilter that accepts an edit only when the resulting text, with whitespace
 * removed, parses as a Long within mMin..mMax. Blank input and a lone leading minus pass, while
 * separators and misplaced minus signs are rejected.
 */
package com.evdano.moysklad.mobile.common.filters

import android.text.InputFilter
import android.text.Spanned

class LongMinMaxInputFilter
constructor(private val mMin: Long = Long.MIN_VALUE, private val mMax: Long = Long.MAX_VALUE) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // Builds the text as it would look after replacing dstart..dend with the inserted
            // slice.
            val input = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()

            // Deletions and whitespace-only insertions are accepted without a range check.
            if (source.isBlank()) return null
            if (source.toString() == "." || source.toString() == ",") return ""
            if (input.contains("-")) if (input.indexOf("-") != 0 && input.length != 1) return ""
            if (input.contains("-")) if (input.length == 1) return null
            if (input.matches("[-.,]{2,}".toRegex())) return ""
            if (input.matches("[A-Za-z\u0410-\u042f\u0430-\u044f]".toRegex())) return ""
            val mask = input.replace("\\s+".toRegex(), "")
            // With a range of 1..10, "12" parses but is rejected. Digits beyond Long's range throw
            // NumberFormatException and are also rejected.
            if (isInRange(mMin, mMax, java.lang.Long.parseLong(mask))) return null
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return ""
    }

    private fun isInRange(min: Long, max: Long, dest: Long): Boolean {
        return max > min && dest >= min && dest <= max
    }
}
