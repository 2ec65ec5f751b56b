/*
 * Turns chart x-axis indices into labels for the current statistics period. setPeriod should run
 * before formatting, because it stores the period and derives the start date, the starting weekday
 * index and the length that getFormattedValue reads. Day periods use a numeric template, week
 * periods use weekday names, and month periods use dates counted from the first of the current
 * month. Custom periods pick one of these styles by their length.
 */
package com.evdano.moysklad.mobile.view.statistics.common

import android.content.Context
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.provideDayMonthTitle
import com.evdano.moysklad.mobile.domain.interactors.common.PeriodHelper
import com.evdano.moysklad.mobile.domain.model.statistics.CustomPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.MonthPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.WeekPeriod
import org.joda.time.DateTime

class XAxisValueFormatter(private val context: Context): IAxisValueFormatter {

    private var period: StatisticPeriod = DayPeriod
    private val daysOfWeek = context.resources.getStringArray(R.array.statistic_graphic_days_of_week)

    private var customDayOfWeekNumber: Int = -1 // index into daysOfWeek of the custom period's first day, -1 if not a custom period

    /**
     * Base date that month labels and long custom labels add the index to, in days. It holds the
     * moment of construction until setPeriod replaces it.
     */
    private var dayOfMonth: DateTime =  DateTime()
    private var periodLength: Int = 1

    fun setPeriod(period: StatisticPeriod) {
        this.period = period
        // Shifts the helper's day number down by one so it can index daysOfWeek. Non-custom
        // periods get -1 here and a length of 0 below.
        customDayOfWeekNumber = (period as? CustomPeriod)?.let { PeriodHelper.getDayOfWeekForMomentFrom(it) - 1 } ?: -1
        dayOfMonth = (period as? CustomPeriod)?.let { PeriodHelper.getMomentFromDateTime(it)} ?: DateTime().withDayOfMonth(1)
        periodLength = (period as? CustomPeriod)?.let { PeriodHelper.getPeriodLength(it) } ?: 0
    }

    override fun getFormattedValue(value: Float, axis: AxisBase) = value.toInt().let {
        when (period) {
            is DayPeriod -> context.getString(R.string.statistic_template_graphic_day, it)
            is WeekPeriod -> {
                // Indices outside 0..6 get an empty label.
                if (it in 0..6) daysOfWeek[it] else ""
            }
            is MonthPeriod -> {
                dayOfMonth.plusDays(it).provideDayMonthTitle()
            }
            is CustomPeriod -> {
                if (period is CustomPeriod) {
                    when {
                        // Custom periods longer than six days get dates, one to six days get
                        // weekday names, and anything shorter falls back to the day template.
                        periodLength > 6 -> dayOfMonth.plusDays(it).provideDayMonthTitle()
                        periodLength >= 1 -> {
                            val currentDayOfWeekNumber = customDayOfWeekNumber + it
                            // Wraps past the end of the week. For example, a start index of 4 and
                            // a value of 4 give 8, and 8 % 7 = 1, so the label is daysOfWeek[1].
                            val dayOfWeekIndex = if (currentDayOfWeekNumber in 0..6) currentDayOfWeekNumber else currentDayOfWeekNumber % 7
                            daysOfWeek[dayOfWeekIndex]
                        }
                        else -> context.getString(R.string.statistic_template_graphic_day, it)
                    }
                } else ""
            }
        }
    }
}
