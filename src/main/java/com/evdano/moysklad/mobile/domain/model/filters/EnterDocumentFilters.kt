package com.evdano.moysklad.mobile.domain.model.filters

/**
 * Enter document screen; its class name is its preference key.
 */
object EnterDocumentFilters : FilterScreenType()
