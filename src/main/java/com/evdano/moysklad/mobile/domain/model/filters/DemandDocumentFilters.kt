/*
 * Singleton screen marker; getPrefKey turns its class name into a preference key.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object DemandDocumentFilters : FilterScreenType()
