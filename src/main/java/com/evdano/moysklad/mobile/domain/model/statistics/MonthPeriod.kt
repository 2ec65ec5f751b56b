/*
 * A singleton case of the sealed StatisticPeriod type that carries no data, next to WeekPeriod.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

object MonthPeriod : StatisticPeriod()
