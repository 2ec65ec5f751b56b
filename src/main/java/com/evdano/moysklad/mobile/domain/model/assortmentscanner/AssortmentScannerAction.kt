/*
 * Sealed, so a `when` over scanner actions can be exhaustive.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

sealed class AssortmentScannerAction
