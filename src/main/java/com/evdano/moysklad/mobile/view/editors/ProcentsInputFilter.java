/*
 * Limits a percent field to at most six characters, a single decimal point and a value no higher
 * than the given count. Filtering returns an empty string to reject the change and null to accept
 * it as typed, as InputFilter expects.
 */
package com.evdano.moysklad.mobile.view.editors;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class ProcentsInputFilter implements InputFilter {
    private int mCount;

    public ProcentsInputFilter(int count){
        mCount = count;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Rejects input that is too long, has more than one point or exceeds the limit
        String input = source.toString().replaceAll("[^0-9.]+", "");
        if ((new StringBuilder(input).append(dest.toString()).length()) > 6) {
            return "";
        }
        // On an empty field only the length check applies; otherwise the existing text with the
        // new text after it must parse within the limit.
        if (!TextUtils.isEmpty(dest.toString())) {
            String output = new StringBuilder(dest.toString()).append(input).toString().replace("%", "").replace(",", ".");
            if (output.indexOf('.') != output.lastIndexOf('.')) {
                return "";
            }

            if (!".".equals(output) && Float.valueOf(output) > mCount) {
                return "";
            }
        }
        return null;
    }
}
