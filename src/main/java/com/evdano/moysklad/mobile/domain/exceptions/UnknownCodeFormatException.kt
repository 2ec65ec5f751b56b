/*
 * Scanner failure keeping the raw code string whose format went unrecognised.
 */
package com.evdano.moysklad.mobile.domain.exceptions

data class UnknownCodeFormatException(
    val code: String
) : AssortmentScannerException()
