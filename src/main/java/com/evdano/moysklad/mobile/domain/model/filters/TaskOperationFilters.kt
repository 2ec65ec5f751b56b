/*
 * Stateless singleton subclass of FilterScreenType, matched by identity in comparisons.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object TaskOperationFilters : FilterScreenType()
