/*
 * Defines a single shared StatisticPeriod instance for the day period.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

object DayPeriod : StatisticPeriod()
