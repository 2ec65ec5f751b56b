/*
 * Singleton screen marker; its preference key is the fully qualified class name.
 */
package com.evdano.moysklad.mobile.domain.model.filters

object MoveDocumentFilters : FilterScreenType()
