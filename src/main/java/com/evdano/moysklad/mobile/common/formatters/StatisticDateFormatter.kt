/*
 * Formats shift durations and dates for statistics screens. Every Date helper first turns the Date
 * into a Joda DateTime by formatting it with STATISTIC_PERIOD_FORMAT and parsing the result, then
 * reads its day, month, year, hour and minute fields. Month names come from string arrays indexed
 * by month minus one.
 */
@file:JvmName("StatisticDateFormatter")

package com.evdano.moysklad.mobile.common.formatters

import android.content.Context
import com.evdano.moysklad.mobile.R
import org.joda.time.DateTime
import org.joda.time.Period
import java.util.Date

private const val STATISTIC_PERIOD_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
private const val HOURS_IN_DAY = 24

fun Period.toShiftDurationString(context: Context): String =
    StringBuilder().apply {
        val totalDays = days
        // более суток - длительность смены не отображаем
        if (totalDays > 1 || weeks > 0 || months > 0 || years > 0) {
            append(context.getString(R.string.statistic_retail_store_shift_duration_out_of_limit))
        } else {
            when {
                // часы, с учетом суток
                totalDays > 0
                        || hours > 0 -> {
                    // One whole day adds 24 hours, so 1 day 2 hours 30 minutes shows as 26 hours.
                    // The minutes are then dropped because the hours reach 24.
                    val currentHours = hours + (if (totalDays > 0) HOURS_IN_DAY else 0)
                    append(context.getString(R.string.statistic_retail_store_shift_duration_hour, currentHours))
                    if (minutes > 0 && currentHours < HOURS_IN_DAY) {
                        append(context.getString(R.string.space))
                        append(context.getString(R.string.statistic_retail_store_shift_duration_minute, minutes))
                    }

                }
                // менее часа смена в минутах
                minutes >= 0 -> {
                    append(context.getString(R.string.statistic_retail_store_shift_duration_minute, minutes))
                }
            }
        }
        if (isNotEmpty()) {
            this.append(context.getString(R.string.document_dot_divider_sign))
        }
    }.toString()

fun Date.provideParsingDateTime(): DateTime {
    return parseDateToDateTime(this)
}

/**
 * Форматирует дату в вручную описанный формат дат.
 *
 * Формат: `[1-31] [мес.] [часы]:[минуты]`
 */
fun Date.toShortDateTitle(context: Context): String {
    val parsedDate: DateTime = parseDateToDateTime(this)
    return context.run {
        val monthsArray = resources.getStringArray(R.array.months_short)
        // monthOfYear runs from 1 to 12, so the array needs twelve entries. Hours are not padded,
        // so the time reads like 9:05.
        val monthName = monthsArray[parsedDate.monthOfYear - 1]
        "${parsedDate.dayOfMonth} $monthName ${parsedDate.hourOfDay}:${padToTwoDigits(parsedDate.minuteOfHour)}"
    }
}

/**
 * Форматирует дату в вручную описанный формат дат.
 *
 * Формат: `[1-31] [мес.] [год], [часы]:[минуты]`
 */
fun Date.toDateTitle(context: Context): String {
    val parsedDate: DateTime = parseDateToDateTime(this)
    return context.run {
        val monthsArray = resources.getStringArray(R.array.months_short)
        // Same as the short title, but with the year and a comma before the time.
        val monthName = monthsArray[parsedDate.monthOfYear - 1]
        "${parsedDate.dayOfMonth} $monthName ${parsedDate.year}, ${parsedDate.hourOfDay}:${padToTwoDigits(parsedDate.minuteOfHour)}"
    }
}

/**
 * Форматирует дату в вручную описанный формат дат.
 *
 * Формат: `[1-31] [месяц в родительном падеже]`
 */
fun Date.provideDayMonthNameTitle(context: Context): String {
    val parsedDate: DateTime = parseDateToDateTime(this)
    return context.run {
        val monthsArray = resources.getStringArray(R.array.months_genitive)
        val monthName = monthsArray[parsedDate.monthOfYear - 1]
        "${parsedDate.dayOfMonth} $monthName"
    }
}

fun DateTime.provideDayMonthTitle(): String {
    // Only the month is padded, so day 7 of March gives "7.03".
    return "${this.dayOfMonth}.${padToTwoDigits(this.monthOfYear)}"
}

// Переводит дату в DateTime через строку в формате STATISTIC_PERIOD_FORMAT
private fun parseDateToDateTime(date: Date): DateTime {
    return DateTime.parse(DateFormatter.dateFormat(date, STATISTIC_PERIOD_FORMAT))
}

private fun padToTwoDigits(value: Int) = if (value < 10) "0$value" else "$value"
