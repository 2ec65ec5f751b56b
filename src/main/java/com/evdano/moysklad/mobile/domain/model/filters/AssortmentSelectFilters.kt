/*
 * Singleton screen marker that, like AssortmentFilters, keeps the group-sorting switch shown.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object AssortmentSelectFilters : FilterScreenType()
