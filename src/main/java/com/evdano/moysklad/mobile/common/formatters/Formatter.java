/*
 * BigDecimal-to-text helpers: a plain number without trailing zeros, and a money form with two
 * truncated decimals, a comma decimal separator and space grouping.
 */
package com.evdano.moysklad.mobile.common.formatters;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

@Deprecated
public class Formatter {
    @Deprecated
    public static String toString(BigDecimal value) {
        // Null and any zero of any scale give "0". Example: 12.500 gives "12.5" and 1E+3 gives
        // "1000".
        return value == null ? "0" : value.compareTo(BigDecimal.ZERO) == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    @Deprecated
    public static String moneyToString(BigDecimal value) {
        if (value == null || value.compareTo(BigDecimal.ZERO) == 0) {
            return "0,00";
        }
        // ROUND_DOWN truncates toward zero. Example: 1234.567 becomes 1234.56, formatted as "1
        // 234,56".
        BigDecimal scaled = value.setScale(2, BigDecimal.ROUND_DOWN);

        // Comma as decimal separator, space as thousands separator
        DecimalFormat format = new DecimalFormat();
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();
        symbols.setDecimalSeparator(',');
        symbols.setGroupingSeparator(' ');
        format.setDecimalFormatSymbols(symbols);
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        format.setGroupingUsed(true);
        format.setGroupingSize(3);
        return format.format(scaled);
    }

}
