/*
 * Turns chart Y-axis values into short labels, printing values under 1000 as whole numbers and
 * larger ones in steps of a thousand with a letter suffix.
 */
package com.evdano.moysklad.mobile.view.statistics.common;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class YAxisValueFormatter implements IAxisValueFormatter {

    private char[] suffixes = new char[]{'K', 'M', 'B', 'T', 'Q'};

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Formatting starts at suffix index 0.
        return shortFormat(value, 0);
    }

    // Abbreviates large values with a K/M/B/T/Q suffix
    private String shortFormat(double v, int suffixIndex) {
        // Only the first call can return a bare number; 999.7 is truncated to "999", and -1500
        // goes on to give "-1.5K".
        if(Math.abs(v) < 1000 && suffixIndex == 0) {
            return "" + (long)v;
        } else {
            // Integer division keeps one decimal: 1500 becomes 15, then 1.5; 25000 gives 25.0.
            double newValue = (long)v / 100L / 10.0;
            boolean is_round_10 = newValue * 10 % 10 == 0;
            // Below 1000 the current suffix is added, in whole-number form when round or above
            // 9.99 (25.0 gives 25K, 12.3 gives 12K), otherwise with one decimal (1.5 gives 1.5K);
            // at 1000 or more it recurses one suffix up, so 1500000 becomes 1500, then 1.5M.
            return newValue < 1000 ? "" + (newValue > 99.9 || is_round_10 || !is_round_10 && newValue > 9.99 ? (Object) ((int)newValue * 10 / 10) : (Object) newValue) + "" + this.suffixes[suffixIndex]: this.shortFormat(newValue, suffixIndex + 1);
        }
    }
}
