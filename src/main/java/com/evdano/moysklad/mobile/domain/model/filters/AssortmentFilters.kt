/*
 * Singleton screen marker; the group-sorting switch stays visible for it.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object AssortmentFilters : FilterScreenType()
