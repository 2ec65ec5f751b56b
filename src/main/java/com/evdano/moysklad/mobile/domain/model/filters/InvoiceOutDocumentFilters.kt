/*
 * Singleton screen marker; not an assortment screen, so the sorting switch hides.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object InvoiceOutDocumentFilters : FilterScreenType()
