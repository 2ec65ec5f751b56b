/*
 * Singleton screen marker; getPrefKey uses its class name as the preference key.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object CounterpartyFilters : FilterScreenType()
