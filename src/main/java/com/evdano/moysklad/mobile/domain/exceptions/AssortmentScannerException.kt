package com.evdano.moysklad.mobile.domain.exceptions

// Without a message, the cause's description is used as the message
sealed class AssortmentScannerException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message ?: cause?.toString(), cause)
