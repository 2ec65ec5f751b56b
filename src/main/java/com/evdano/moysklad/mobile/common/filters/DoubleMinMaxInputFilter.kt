/*
 * An Android InputFilter that accepts an edit only when the resulting text parses as a Double
 * within mMin..mMax. It also handles leading zeros, comma or dot separators and a lone minus sign.
 * filter builds the text the field would hold after the edit and runs ordered checks, each
 * returning null (accept), "" (reject) or a replacement. It then parses the text with commas
 * turned into dots.
 */
package com.evdano.moysklad.mobile.common.filters

import android.text.InputFilter
import android.text.Spanned

class DoubleMinMaxInputFilter
constructor(private val mMin: Double = -Double.MAX_VALUE, private val mMax: Double = Double.MAX_VALUE) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        try {
            // The prospective text is dest before dstart, then the inserted slice of source, then
            // dest from dend on.
            var input = "${dest.subSequence(0, dstart)}${source.subSequence(start, end)}${dest.subSequence(dend, dest.length)}"
            if (input == "0" && source.toString() == "0") {
                if (input.length == 1) return "0"
            }
            if (input.startsWith("0") && input.length > 2) {
                if (!input.startsWith("0.") && !input.startsWith("0,")) {
                    if (source.toString() == "") {
                        return "."
                    }
                }
            }
            // Any deletion that reaches this point is accepted without a range check.
            if (source.toString() == "") return null
            // A lone separator typed into an empty field becomes "0.", so "," yields "0.".
            if (input == "." || input == ",") return "0."
            if (input == "0." || input == "0,") {
                if (source.matches("[,.]".toRegex())) return "."
            }
            // A minus anywhere except the first position is rejected.
            if (input.contains("-")) if (input.indexOf("-") != 0 && input.length != 1) return ""
            // A lone "-" is accepted so a negative number can be started, even though it would not
            // parse.
            if (input.contains("-")) if (input.length == 1) return null
            if (input.matches("[-.,]{2,}".toRegex())) return ""
            if (input.matches("[A-Za-z\u0410-\u042f\u0430-\u044f]".toRegex())) return ""
            if (input.lastIndexOf(".") != input.indexOf(".")) return ""
            if (input.lastIndexOf(",") != -1 && input.lastIndexOf(".") != -1) {
                if (input.lastIndexOf(",") != input.indexOf(".")) return ""
            }
            if (input.contains(",")) {
                input = input.replace(",".toRegex(), ".")
                input = input.replace("\\s+".toRegex(), "")
            }
            // With mMin 0 and mMax 100, "12,5" becomes "12.5" and is accepted, while "150" parses
            // but falls through to rejection.
            if (isInRange(mMin, mMax, java.lang.Double.parseDouble(input))) return null
        } catch (e: ClassCastException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // Reached for out-of-range values and for parse failures; an empty replacement rejects the
        // edit.
        return ""
    }

    private fun isInRange(min: Double, max: Double, dest: Double): Boolean {
        // When max is not greater than min, every value is rejected.
        return max > min && dest >= min && dest <= max
    }
}
