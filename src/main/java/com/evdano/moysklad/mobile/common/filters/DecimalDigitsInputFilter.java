/*
 * InputFilter that accepts an edit only if the text after the edit is one decimal number no
 * greater than a maximum, with at most a set count of fractional digits (3 by default). The
 * inserted text is cleaned by mapping commas to dots and dropping other non-digit characters. The
 * full text is then rebuilt and checked. The filter returns "" to reject the edit, or null to
 * accept the original insertion as typed.
 */
package com.evdano.moysklad.mobile.common.filters;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.math.BigDecimal;

@Deprecated
public class DecimalDigitsInputFilter implements InputFilter {
    public static final double MAX_API_PRICE_VALUE = 10000000000D;

    private BigDecimal mMaxVal = BigDecimal.ZERO;
    private int mAfterDelimiter = 3;

    public DecimalDigitsInputFilter(double maxValue) {
        mMaxVal = new BigDecimal(maxValue);
    }

    public DecimalDigitsInputFilter(double maxValue, int afterDelimiter) {
        mMaxVal = new BigDecimal(maxValue);
        mAfterDelimiter = afterDelimiter;
    }

    public DecimalDigitsInputFilter(BigDecimal maxVal) {
        mMaxVal = maxVal;
    }

    public DecimalDigitsInputFilter(BigDecimal maxVal, int afterDelimiter) {
        mMaxVal = maxVal;
        mAfterDelimiter = afterDelimiter;
    }

    public void updateMaxVal(BigDecimal maxVal) {
        this.mMaxVal = maxVal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        if (source == null) {
            return "";
        }
        // Example: "1,5a" becomes "1.5".
        String newSource = source.toString().replace(",", ".").replaceAll("[^0-9.]+", "");

        // A lone separator is refused when the field already holds a dot or comma.
        if (newSource.equals(".") && (dest.toString().contains(".") ||
                dest.toString().contains(","))) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append(dest.subSequence(start, dstart)).
                append(newSource).
                append(dest.subSequence(dend, dest.length()));

        String number = sb.toString().replaceAll(" ", "").replaceAll(",", ".");

        // More than one dot, as in "1.2.3", is not a number.
        if (number.indexOf('.') != number.lastIndexOf('.')) {
            return "";
        }

        // Empty text or a bare dot is read as 0, so the BigDecimal constructor gets a parsable
        // value.
        if (TextUtils.isEmpty(number) || number.equals(".")) {
            number = "0";
        }

        BigDecimal digit = new BigDecimal(number);
        if (digit.compareTo(mMaxVal) > 0) {
            return "";
        } else if (number.length() > 1) {

            String[] strings = number.split("\\.");

            // Limits integer digits to the digit count of the maximum's integer part. Example:
            // with maximum 100, "0100" passes the value check but has 4 digits against 3, so it is
            // rejected.
            if (strings[0].length() > String.valueOf(mMaxVal.intValue()).length()) {
                return "";
            } else if (strings.length == 2) {
                // Example with the default 3: "1.234" is accepted, "1.2345" rejected. "5." splits
                // into one part and is accepted.
                if (strings[1].length() > mAfterDelimiter) {
                    return "";
                } else {
                    return null;
                }
            }  else {
                return null;
            }
        } else {
            return null;
        }
    }
}
