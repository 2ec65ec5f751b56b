/*
 * Singleton screen marker; its preference key is this class's name.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object InvoiceInDocumentFilters : FilterScreenType()
