package com.evdano.moysklad.mobile.domain.model.filters

import java.io.Serializable

/**
 * Sealed класс [FilterScreenType] обозначает тип экрана настроек фильтров
 */

sealed class FilterScreenType : Serializable
