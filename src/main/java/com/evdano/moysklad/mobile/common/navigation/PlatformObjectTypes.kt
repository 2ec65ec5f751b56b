/*
 * Lists twelve object kinds as enum constants. Their ordinals follow the declared order, so
 * reordering them changes each ordinal.
 */
package com.evdano.moysklad.mobile.common.navigation

enum class PlatformObjectTypes {
    PURPOSE,
    CUSTOMERORDER,
    RETAILSHIFT,
    EXPORT,
    IMPORT,
    READ_COMPLETED,
    INVOICEOUT,
    GOOD,
    DEMAND,
    PURCHASEORDER,
    INVOICEIN,
    SUPPLY
}
