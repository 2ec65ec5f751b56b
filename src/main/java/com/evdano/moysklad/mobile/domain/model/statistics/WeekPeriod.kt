/*
 * A singleton case of StatisticPeriod that carries no data and is the counterpart to MonthPeriod.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

object WeekPeriod : StatisticPeriod()
