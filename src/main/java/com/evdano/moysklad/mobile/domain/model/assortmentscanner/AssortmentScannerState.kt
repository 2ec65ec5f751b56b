/*
 * Sealed, so a `when` over scanner states can be exhaustive.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

sealed class AssortmentScannerState
