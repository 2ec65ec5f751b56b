/*
 * Turns one RetailShiftStatistic into a RetailShiftStatisticViewModel for display. apply reads the
 * embedded RetailShift for the title, status, status color, date range, duration and cashier. It
 * reads the statistic's own counters and amounts for six document groups and for the proceeds,
 * profit, cash and non-cash totals. Each private helper takes the nullable shift and falls back to
 * an empty string, to false or to the closed look when the shift is absent. The only state is the
 * Context used for strings, colors and date texts, so apply can be called repeatedly for any
 * element, as RetailShiftsStatisticsVMMapper does.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.viewmodel

import android.content.Context
import androidx.core.content.ContextCompat
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.common.formatters.toDividedByHundredFloat
import com.evdano.moysklad.mobile.common.formatters.toDateTitle
import com.evdano.moysklad.mobile.common.formatters.toShiftDurationString
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.RetailShift
import com.evdano.moysklad.mobile.domain.model.statistics.RetailShiftStatistic
import com.evdano.moysklad.mobile.domain.providers.checkViewPermission
import io.reactivex.functions.Function
import org.joda.time.DateTime
import org.joda.time.Period

class RetailShiftStatisticVMMapper(private val context: Context) : Function<RetailShiftStatistic, RetailShiftStatisticViewModel> {
    override fun apply(shift: RetailShiftStatistic): RetailShiftStatisticViewModel {
        // The title stays empty when the shift or its name is missing, instead of filling the
        // template with nothing.
        val title = shift.retailShift?.name?.let {
            context.getString(R.string.statistic_retail_store_shift_name, it)
        } ?: ""
        val status = getShiftStatus(shift.retailShift)
        val statusColor = getShiftStatusColor(shift.retailShift)
        val date = getShiftDate(shift.retailShift)
        val duration = getShiftDuration(shift.retailShift)
        val isDurationOutOfDay = isDurationOutOfDay(shift.retailShift)
        // Unlike cashierName, which falls back to an empty string, the image link is passed on as
        // null when the shift, owner, image or link is missing.
        val cashierImageHref = shift.retailShift?.owner?.image?.miniatureHref
        val cashierName = shift.retailShift?.owner?.name ?: ""
        // Each of the six groups below follows one pattern: a count text from format, a sum text
        // from formatJustPriceDividedByHundred, and a flag from checkViewPermission for the
        // matching EntityType.
        val demandCount = format(shift.salesQuantity)
        val demandSum = StringFormatter.formatJustPriceDividedByHundred(shift.salesSum)
        // The permission flags take no input from the shift, so in the code shown they come out
        // the same for every shift in one mapped list.
        val isDemandListAvailable = checkViewPermission(EntityType.RETAIL_DEMAND)
        val returnsCount = format(shift.returnsQuantity)
        val returnsSum = StringFormatter.formatJustPriceDividedByHundred(shift.returnsSum)
        val isReturnsListAvailable = checkViewPermission(EntityType.RETAIL_SALES_RETURN)
        val prepaymentsCount = format(shift.prepaymentsQuantity)
        val prepaymentsSum = StringFormatter.formatJustPriceDividedByHundred(shift.prepaymentsSum)
        val isPrepaymentsListAvailable = checkViewPermission(EntityType.PREPAYMENT)
        val prepaymentReturnsCount = format(shift.prepaymentReturnsQuantity)
        val prepaymentReturnsSum = StringFormatter.formatJustPriceDividedByHundred(shift.prepaymentReturnsSum)
        val isPrepaymentReturnsListAvailable = checkViewPermission(EntityType.PREPAYMENT_RETURN)
        val cashInCount = format(shift.retaildrawercashinQuantity)
        val cashInSum = StringFormatter.formatJustPriceDividedByHundred(shift.retaildrawercashinSum)
        val isCashInListAvailable = checkViewPermission(EntityType.RETAIL_DRAWER_CASH_IN)
        val cashOutCount = format(shift.retaildrawercashoutQuantity)
        val cashOutSum = StringFormatter.formatJustPriceDividedByHundred(shift.retaildrawercashoutSum)
        val isCashOutListAvailable = checkViewPermission(EntityType.RETAIL_DRAWER_CASH_OUT)
        // The four totals are converted twice from the same raw field, as a Float here and as text
        // below, so the numeric and text values describe the same amount.
        val proceedsValue = shift.proceed.toDividedByHundredFloat()
        val profitValue = shift.profit.toDividedByHundredFloat()
        val cashSumValue = shift.cashSum.toDividedByHundredFloat()
        val nonCashSumValue = shift.nocashSum.toDividedByHundredFloat()
        val proceeds = StringFormatter.formatJustPriceDividedByHundred(shift.proceed)
        val profit = StringFormatter.formatJustPriceDividedByHundred(shift.profit)
        val cashSum = StringFormatter.formatJustPriceDividedByHundred(shift.cashSum)
        val nonCashSum = StringFormatter.formatJustPriceDividedByHundred(shift.nocashSum)

        return RetailShiftStatisticViewModel(title,
                status,
                statusColor,
                date,
                duration,
                isDurationOutOfDay,
                cashierImageHref,
                cashierName,
                demandCount,
                demandSum,
                isDemandListAvailable,
                returnsCount,
                returnsSum,
                isReturnsListAvailable,
                prepaymentsCount,
                prepaymentsSum,
                isPrepaymentsListAvailable,
                prepaymentReturnsCount,
                prepaymentReturnsSum,
                isPrepaymentReturnsListAvailable,
                cashInCount,
                cashInSum,
                isCashInListAvailable,
                cashOutCount,
                cashOutSum,
                isCashOutListAvailable,
                proceedsValue,
                profitValue,
                cashSumValue,
                nonCashSumValue,
                proceeds,
                profit,
                cashSum,
                nonCashSum)
    }

    private fun getShiftStatus(retailShift: RetailShift?): String {
        // Only an explicit true counts as open, so a null shift reads as closed.
        return if (retailShift?.isOpen == true) {
            context.getString(R.string.statistic_retail_store_shift_status_opened)
        } else {
            context.getString(R.string.statistic_retail_store_shift_status_closed)
        }
    }

    private fun getShiftStatusColor(retailShift: RetailShift?): Int {
        // This uses the same open test as getShiftStatus, so the text and color agree. The result
        // is a resolved color value, not a resource id.
        return if (retailShift?.isOpen == true) {
            ContextCompat.getColor(context, R.color.green)
        } else {
            ContextCompat.getColor(context, R.color.red)
        }
    }

    private fun getShiftDate(retailShift: RetailShift?): String {
        if (retailShift == null) return ""
        // An open shift shows only its start date. A closed shift fills the period template with
        // its start and close dates.
        return if (retailShift.isOpen) {
            // When created is null this branch yields null, and the trailing elvis turns that into
            // an empty string. The closed branch always gets a string from getString.
            retailShift.created?.let {
                it.toDateTitle(context)
            }
        } else {
            context.getString(
                    R.string.statistic_custom_period,
                    retailShift.created?.let { it.toDateTitle(context) },
                    retailShift.closeDate?.let { it.toDateTitle(context) }
            )
        } ?: ""
    }

    // A missing date is passed to DateTime as null, which means the current time
    private fun getShiftDuration(retailShift: RetailShift?): String {
        // When there is no shift the duration text is empty. An open shift is measured up to the
        // current time, so its text changes each time the mapping runs.
        if (retailShift == null) return ""
        return if (retailShift.isOpen) {
            (Period(DateTime(retailShift.created), DateTime())).toShiftDurationString(context)
        } else {
            (Period(
                            DateTime(retailShift.created),
                            DateTime(retailShift.closeDate)
                    )).toShiftDurationString(context)
        } ?: ""
    }

    private fun isDurationOutOfDay(retailShift: RetailShift?): Boolean {
        if (retailShift == null) return false
        // This repeats the period choice made in getShiftDuration, so the flag matches the
        // duration text. The two must be changed together.
        val period = if (retailShift.isOpen) {
            Period(DateTime(retailShift.created), DateTime())
        } else {
            Period(DateTime(retailShift.created), DateTime(retailShift.closeDate))
        }
        // Hours and minutes are ignored. For example, a shift from 20:00 to 08:00 the next day
        // gives 12 hours and false, while 20:00 to 21:00 the next day gives 1 day 1 hour and true.
        return period.years > 0 || period.months > 0 || period.weeks > 0 || period.days > 0
    }
}
