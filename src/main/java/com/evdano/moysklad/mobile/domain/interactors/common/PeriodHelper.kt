/*
 * Works out the current statistics window for a day, week, month or custom period, the preceding
 * window to compare it with, and whether data is grouped by hour or by day. Everything is computed
 * once in init from the time of construction, and the four getters expose the bounds as Date
 * values.
 */
package com.evdano.moysklad.mobile.domain.interactors.common

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.formatters.provideParsingDateTime
import com.evdano.moysklad.mobile.domain.model.statistics.CustomPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.DayPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.MonthPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.StatInterval
import com.evdano.moysklad.mobile.domain.model.statistics.StatisticPeriod
import com.evdano.moysklad.mobile.domain.model.statistics.WeekPeriod
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.Days
import org.joda.time.Seconds
import java.util.Date

class PeriodHelper(period: StatisticPeriod) {

    /**
     * Construction time; the day, week and month windows are anchored to it.
     */
    private val initialDateTime: DateTime = Date().provideParsingDateTime()
    private var toCurrentDateTime: DateTime = DateTime()
    private var fromCurrentDateTime: DateTime = DateTime()
    private var toLastDateTime: DateTime = DateTime()
    private var fromLastDateTime: DateTime = DateTime()
    var interval: StatInterval = StatInterval.HOUR
        private set

    init {
        when (period) {
            is CustomPeriod -> {
                fromCurrentDateTime = provideMomentFromDateTime(period)
                toCurrentDateTime = provideMomentToDateTime(period)
                // A single date gives daysBetween 0, so grouping is hourly and the comparison
                // window is the previous day.
                if (Days.daysBetween(fromCurrentDateTime, toCurrentDateTime).days < 1) {
                    interval = StatInterval.HOUR
                    fromLastDateTime = fromCurrentDateTime.minusDays(1)
                } else {
                    val seconds = Seconds.secondsBetween(fromCurrentDateTime, toCurrentDateTime).seconds
                    interval = StatInterval.DAY
                    // The previous window has the same length and ends one second before this one:
                    // 10.05 to 16.05 gives 604799 seconds, so the last window runs from 03.05
                    // 00:00:00 to 09.05 23:59:59.
                    fromLastDateTime = fromCurrentDateTime.minusSeconds(seconds + 1)
                }
            }
            is DayPeriod -> {
                interval = StatInterval.HOUR
                fromCurrentDateTime = initialDateTime.withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                toCurrentDateTime = fromCurrentDateTime.plusDays(1).minusSeconds(1)
                fromLastDateTime = fromCurrentDateTime.minusDays(1)
            }
            is WeekPeriod -> {
                interval = StatInterval.DAY
                // Joda weeks start on Monday, so this spans Monday 00:00:00 through Sunday
                // 23:59:59.
                fromCurrentDateTime = initialDateTime.withDayOfWeek(DateTimeConstants.MONDAY).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                toCurrentDateTime = fromCurrentDateTime.plusWeeks(1).minusSeconds(1)
                fromLastDateTime = fromCurrentDateTime.minusWeeks(1)
            }
            is MonthPeriod -> {
                interval = StatInterval.DAY
                fromCurrentDateTime = initialDateTime.withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
                // For March the window ends 31.03 23:59:59, and the previous window is the whole
                // of February, whatever its length.
                toCurrentDateTime = fromCurrentDateTime.plusMonths(1).minusSeconds(1)
                fromLastDateTime = fromCurrentDateTime.minusMonths(1)
            }
        }
        // Set after every branch, so the previous window always ends one second before the current
        // start and the two never overlap.
        toLastDateTime = fromCurrentDateTime.minusSeconds(1)
    }

    val currentFrom: Date
        get() = fromCurrentDateTime.toDate()

    val currentTo: Date
        get() = toCurrentDateTime.toDate()

    val lastFrom: Date
        get() = fromLastDateTime.toDate()

    val lastTo: Date
        get() = toLastDateTime.toDate()

    companion object {
        private fun provideMomentFromDateTime(period: CustomPeriod): DateTime {
            // Custom bounds are read as plain dates: the start is 00:00:00 of momentFrom and the
            // end is 23:59:59 of momentTo.
            val provideParsingDate = DateFormatter.parse(period.momentFrom, "dd.MM.yyyy")
            return provideParsingDate.provideParsingDateTime().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0)
        }

        private fun provideMomentToDateTime(period: CustomPeriod): DateTime {
            val provideParsingDate = DateFormatter.parse(period.momentTo, "dd.MM.yyyy")
            return provideParsingDate.provideParsingDateTime().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59)
        }

        /**
         * Получение количисва дней в произвольном интервале
         */
        @JvmStatic
        fun getPeriodLength(period: CustomPeriod): Int {
            // Counts whole days between the bounds: 10.05 to 16.05 gives 6, and a single date
            // gives 0. A start date after the end date gives -1.
            val momentFrom = provideMomentFromDateTime(period).takeIf{ (it.isBefore(provideMomentToDateTime(period))) }
            return if (momentFrom != null) {
                Days.daysBetween(momentFrom, provideMomentToDateTime(period)).days
            } else {
                -1
            }
        }

        fun getDayOfWeekForMomentFrom(period: CustomPeriod): Int {
            // Uses Joda numbering, 1 for Monday through 7 for Sunday.
            return provideMomentFromDateTime(period).dayOfWeek
        }

        fun getMomentFromDateTime(period: CustomPeriod): DateTime {
            return provideMomentFromDateTime(period)
        }
    }
}
