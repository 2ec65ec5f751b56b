/*
 * The sealed base type for period choices such as MonthPeriod and WeekPeriod.
 */
package com.evdano.moysklad.mobile.domain.model.statistics

sealed class StatisticPeriod
