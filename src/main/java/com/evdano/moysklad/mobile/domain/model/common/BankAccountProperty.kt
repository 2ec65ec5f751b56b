/*
 * Groups read-only bank name, location, correspondent account and bik, all nullable.
 */
package com.evdano.moysklad.mobile.domain.model.common

class BankAccountProperty(
    val bankName: String?,
    val bankLocation: String?,
    val correspondentAccount: String?,
    val bik: String?
)
