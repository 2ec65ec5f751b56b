/*
 * Singleton screen marker for which the group-sorting switch is hidden.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object MonetaryDocumentFilters : FilterScreenType()
