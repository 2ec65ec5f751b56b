/*
 * Defines a statistic period bounded by two moment strings, kept as given without parsing.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

data class CustomPeriod(val momentFrom: String, val momentTo: String) : StatisticPeriod()
