/*
 * Turns prices, quantities, ids and document types into display strings. Each price helper returns
 * "0,00" for null. Otherwise it passes the value to a private DecimalFormat builder that forces
 * ',' as the decimal separator and ' ' as the grouping separator on top of the default-locale
 * symbols. The currency variants append the company currency name, read from CurrentUser.settings
 * on every call. Quantity and document-number helpers use the device locale or a fixed '.', so
 * their output differs from prices. No member keeps state between calls.
 */
package com.evdano.moysklad.mobile.common.formatters

import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object StringFormatter {
    /**
     * Digits after the separator in toFinancialString; the private price builders hard-code the
     * same 2.
     */
    const val PRICE_FRACTION_DIGITS = 2

    @Deprecated(message = "Use formatJustPriceDividedByHundred")
    @JvmStatic
    fun formatJustPrice(price: BigDecimal?): String =
        if (price == null) {
            "0,00"
        } else {
            // The value is formatted as-is, unlike formatJustPriceDividedByHundred, which treats
            // it as hundredths.
            formatPrice(price)
        }

    @JvmStatic
    fun formatJustPriceDividedByHundred(price: BigDecimal?): String =
        if (price == null) {
            "0,00"
        } else {
            // The input is in hundredths: 12345 prints as "123,45".
            formatPriceDividedByHundred(price)
        }

    @JvmStatic
    fun formatWithCurrency(price: BigDecimal?): String {
        // When settings or currency are missing the name is empty, leaving a trailing space such
        // as "0,00 ".
        val currency = CurrentUser.settings?.companyCurrency?.name ?: ""
        return if (price == null) {
            "0,00 $currency"
        } else {
            formatPrice(price) + " " + currency
        }
    }

    @JvmStatic
    fun formatWithCurrencyDivideByHundred(price: BigDecimal?): String {
        val currency = CurrentUser.settings?.companyCurrency?.name ?: ""
        return if (price == null) {
            "0,00 $currency"
        } else {
            formatPriceDividedByHundred(price) + " " + currency
        }
    }

    @Suppress("SpellCheckingInspection")
    @Deprecated(message = "Использовать QuantityFormatter.format(BigDecimal)")
    @JvmStatic
    fun formatQuantity(quantity: Double): String {
        // Default-locale symbols are kept, so the separator depends on the device; up to 3
        // fraction digits with trailing zeros dropped, e.g. 2.50 gives "2,5" under a Russian
        // locale.
        val formatter = NumberFormat.getInstance().apply {
            maximumFractionDigits = 3
            minimumFractionDigits = 0
        }

        return formatter.format(quantity)
    }

    @JvmStatic
    fun formatQuantityWithoutSpaces(quantity: Double): String {
        val formatter = NumberFormat.getInstance().apply {
            maximumFractionDigits = 3
            minimumFractionDigits = 0
        }

        // Removes the grouping characters that \s matches, e.g. "1 234,5" becomes "1234,5".
        return formatter.format(quantity).replace("\\s".toRegex(), "")
    }

    @JvmStatic
    fun documentTypeToString(docType: EntityType): String =
        when (docType) {
            EntityType.CUSTOMER_ORDER -> "Заказ покупателя"
            EntityType.INVOICE_OUT -> "Счет покупателю"
            EntityType.INVOICE_IN -> "Счет поставщика"
            EntityType.SUPPLY -> "Приемка"
            EntityType.DEMAND -> "Отгрузка"
            EntityType.PAYMENT_IN -> "Входящий платеж"
            EntityType.PAYMENT_OUT -> "Исходящий платеж"
            EntityType.SALES_RETURN -> "Возврат покупателя"
            EntityType.PURCHASE_ORDER -> "Заказ поставщику"
            EntityType.PURCHASE_RETURN -> "Возврат поставщику"
            EntityType.CASH_IN -> "Приходный ордер"
            EntityType.CASH_OUT -> "Расходный ордер"
            EntityType.FACTURE_OUT, EntityType.FACTURE_IN -> "Счёт-фактура"
            EntityType.LOSS -> "Списание"
            EntityType.ENTER -> "Оприходование"
            else -> "Документ"
        }


    @JvmStatic
    fun stripZeroesIfInteger(number: BigDecimal): String {
        // A value with no fractional part, e.g. 5.00, prints as "5" through toInt; 5.50 keeps its
        // scale and prints "5.50".
        return if (number.signum() == 0 || number.scale() == 0 || number.stripTrailingZeros().scale() <= 0) {
            number.toInt().toString()
        } else {
            number.toString()
        }
    }

    @JvmStatic
    fun getIdFromHref(href: String): String {
        // With no '?', the id is what follows the last '/', or the whole string when there is no
        // '/'. A '?' before the last '/' falls through and returns href unchanged.
        var slashIndex: Int = href.lastIndexOf('/')
        val queryIndex: Int = href.lastIndexOf('?')

        // Example: "a/b/abc?x=1" gives "abc".
        if (queryIndex > slashIndex) {
            return href.substring(slashIndex + 1, queryIndex)
        } else if (queryIndex == -1) {
            return href.substring(slashIndex + 1)
        }

        return href
    }

    /**
     * Получаем первые 2 символа в текстовой строке
     *
     * @param input текстовая строка
     * @return первая буква заглавная, вторая строчная
     */
    @JvmStatic
    fun getFirstTwoChars(input: String?): String {
        return when {
            input == null -> ""
            // Also covers the empty string, which comes back as ""; "a" becomes "A".
            input.length < 2 -> input.uppercase(Locale.getDefault())
            else -> input.substring(0, 1).uppercase(Locale.getDefault()) + input.substring(1, 2).lowercase(Locale.getDefault())
        }
    }

    @JvmStatic
    fun toSimpleString(value: BigDecimal?): String {
        return if (value == null || value.compareTo(BigDecimal.ZERO) == 0) {
            "0"
        } else {
            // toPlainString avoids exponent form: 1.2300 gives "1.23" and 1E+3 gives "1000".
            value.stripTrailingZeros().toPlainString()
        }
    }

    @JvmStatic
    fun toFinancialString(value: BigDecimal?): String {
        if (value == null || value.compareTo(BigDecimal.ZERO) == 0) {
            return "0,00"
        }

        // DOWN truncates toward zero instead of rounding: 1.239 becomes 1.23 and -1.239 becomes
        // -1.23.
        val rounded = value.setScale(PRICE_FRACTION_DIGITS, RoundingMode.DOWN)

        val df = DecimalFormat().apply {
            // getDecimalFormatSymbols returns a copy, so the edited symbols must be set back for
            // the separators to apply.
            val symbols = decimalFormatSymbols
            symbols.decimalSeparator = ','
            symbols.groupingSeparator = ' '
            decimalFormatSymbols = symbols

            maximumFractionDigits = PRICE_FRACTION_DIGITS
            minimumFractionDigits = PRICE_FRACTION_DIGITS
            isGroupingUsed = true
            // Example: 1234567.891 prints as "1 234 567,89".
            groupingSize = 3
        }

        return df.format(rounded)
    }

    @JvmStatic
    private fun formatPriceDividedByHundred(price: BigDecimal): String {
        // Grouping comes from the default-locale instance and rounding is DecimalFormat's
        // HALF_EVEN.
        val decimalFormat = DecimalFormat.getInstance() as DecimalFormat
        val symbols = DecimalFormatSymbols.getInstance()
        decimalFormat.maximumFractionDigits = 2
        decimalFormat.minimumFractionDigits = 2
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        decimalFormat.decimalFormatSymbols = symbols
        // Dividing by 100 always has an exact quotient, so this divide never throws; 1234567
        // prints as "12 345,67" when the locale groups digits.
        return decimalFormat.format(price.divide(BigDecimal.valueOf(100)))
    }

    @JvmStatic
    private fun formatPrice(price: BigDecimal): String {
        val decimalFormat = DecimalFormat.getInstance() as DecimalFormat
        // The symbols are assigned back after editing, which is what makes the ',' and ' ' take
        // effect.
        DecimalFormatSymbols.getInstance().also {
            with(decimalFormat) {
                maximumFractionDigits = 2
                minimumFractionDigits = 2
                it.decimalSeparator = ','
                it.groupingSeparator = ' '
                decimalFormatSymbols = it
            }
        }
        return decimalFormat.format(price)
    }

    @JvmStatic
    fun formatDocumentDouble(d: Double): String {
        // No grouping, a '.' separator and 0 to 4 fraction digits: 3.0 gives "3" and 1234.5 gives
        // "1234.5".
        val format = DecimalFormat.getInstance() as DecimalFormat
        format.minimumFractionDigits = 0
        format.maximumFractionDigits = 4
        format.isGroupingUsed = false

        DecimalFormatSymbols.getInstance().also {
            it.decimalSeparator = '.'
            format.decimalFormatSymbols = it
        }
        return format.format(d)
    }

    @JvmStatic
    fun formatDiscountString(discount: BigDecimal?): String? {
        return when {
            // Null and any zero, including 0.00 since compareTo ignores scale, give null instead
            // of a string.
            discount == null || discount.compareTo(BigDecimal.ZERO) == 0 -> null
            else -> {
                // The sign is inverted: a positive discount is prefixed with "-", a negative one
                // with "+", and only the magnitude goes to format.
                val sign = if (discount.compareTo(BigDecimal.ZERO) > 0) "-" else "+"
                sign + format(discount.abs())
            }
        }
    }

}
