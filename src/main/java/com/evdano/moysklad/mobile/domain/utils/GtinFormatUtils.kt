/*
 * Validates GTIN strings in two stages: checkGtinFormat rejects blank, non-digit or wrong-length
 * input, and only then does validateGtin compare the computed check digit with the last digit.
 */
package com.evdano.moysklad.mobile.domain.utils

val validGtinLengthSet = setOf(14, 13, 12, 8)

/**
 * Функция валидации GTIN кода
 */
fun validateGtin(gtin: String): Boolean {
    return when {
        checkGtinFormat(gtin = gtin) -> isCorrectChecksum(gtin = gtin)
        else -> false
    }
}

/**
 * Функция отсеивает невалидные ГТИН'ы по базовым признакам (непустой, длина, только цифры).
 */
fun checkGtinFormat(gtin: String): Boolean {
    val isNotEmpty = gtin.isNotBlank()
    val isOnlyDigits = gtin.isOnlyDigits()
    val isValidLength = gtin.length in validGtinLengthSet
    return isNotEmpty && isOnlyDigits && isValidLength
}

private fun String.isOnlyDigits(): Boolean {
    return indices.fold(true) { result, index ->
        val isDigit = this[index].isDigit()
        result and isDigit
    }
}

private fun isCorrectChecksum(gtin: String): Boolean {
    val checksum = checksum(gtin)
    val lastDigit = gtin.last().toIntOrNull()
    return checksum == lastDigit
}

private fun checksum(gtin: String): Int {
    var sum = 0
    // Weights alternate 3, 1, 3… from the rightmost data digit, as xor 2 flips 3 and 1; "96385074"
    // sums to 86, giving check digit 4.
    var d = 3
    for (i in gtin.length - 2 downTo 0) {
        val digit = gtin[i].toIntOrNull()
        digit?.let { sum += it * d }
        d = d xor 2
    }
    // The outer modulo turns a sum ending in 0 into check digit 0, not 10.
    return (10 - (sum % 10)) % 10
}

private fun Char.toIntOrNull(): Int? {
    return when (this) {
        in '0'..'9' -> {
            this - '0'
        }

        else -> null
    }
}
