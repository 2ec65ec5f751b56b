/*
 * Singleton screen marker; getPrefKey derives its key from this class name.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object LossDocumentFilters : FilterScreenType()
