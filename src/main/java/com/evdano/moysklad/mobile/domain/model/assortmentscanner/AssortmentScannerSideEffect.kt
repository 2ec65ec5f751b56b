/*
 * Sealed, so a `when` over scanner side effects can be exhaustive.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

sealed class AssortmentScannerSideEffect
