/*
 * Turns BigDecimal quantities into display strings. Each helper builds its own DecimalFormat with
 * up to three fractional digits, and they differ in separator, grouping and sign handling.
 */
@file:JvmName("QuantityFormatter")

package com.evdano.moysklad.mobile.common.formatters

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

fun format(number: BigDecimal?): String {
    if (number != null) {
        val format = NumberFormat.getInstance() as DecimalFormat
        val symbols = DecimalFormatSymbols.getInstance()

        format.maximumFractionDigits = 3
        format.minimumFractionDigits = 0
        // Fixed separators override the locale, so 1234.5 becomes "1 234,5" when the locale format
        // groups by thousands. A null number yields "0".
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '

        format.decimalFormatSymbols = symbols
        return format.format(number)
    }

    return "0"
}

fun formatWithoutSpaces(number: BigDecimal?): String {
    return format(number).replace(" ", "")
}

private val ONE_HUNDRED = BigDecimal.valueOf(100)

/**
 * Dividing by 100 always terminates, so divide without a scale cannot throw; 1234 gives 12.34.
 */
fun BigDecimal.toDividedByHundredFloat() = this.divide(ONE_HUNDRED).toFloat()

fun BigDecimal.formatWithDotUpToThreePlaces(): String {
    val formatter = DecimalFormat()
    val symbols = formatter.decimalFormatSymbols
    symbols.decimalSeparator = '.'
    formatter.decimalFormatSymbols = symbols
    formatter.isGroupingUsed = false
    formatter.maximumFractionDigits = 3
    return formatter.format(this)
}

/**
 * Форматирует [BigDecimal] до трех знаков после запятой, включая знак числа.
 *
 * @param signSeparator разделитель между знаком и числом
 */
fun BigDecimal.formatToThreePlacesWithSign(signSeparator: CharSequence = ""): String {
    val formatter = DecimalFormat.getNumberInstance() as DecimalFormat
    // Zero also takes the positive prefix, so it prints as "+0". With a space separator, -2.5
    // prints as "- 2,5".
    formatter.negativePrefix = "-$signSeparator"
    formatter.positivePrefix = "+$signSeparator"
    val symbols = formatter.decimalFormatSymbols
    symbols.decimalSeparator = ','
    formatter.decimalFormatSymbols = symbols
    formatter.maximumFractionDigits = 3
    return formatter.format(this)
}

fun BigDecimal.formatQuantity(maxFractionDigits: Int = 3) =
        (DecimalFormat.getInstance() as? DecimalFormat)?.apply {
            maximumFractionDigits = maxFractionDigits
            minimumFractionDigits = 0
            isGroupingUsed = false
        }?.format(this) ?: toString()
