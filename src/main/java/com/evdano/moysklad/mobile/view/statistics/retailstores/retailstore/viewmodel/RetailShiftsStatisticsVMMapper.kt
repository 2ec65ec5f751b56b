/*
 * Maps a list of shift statistics to view models in the same order, one for each element, through
 * a single reused RetailShiftStatisticVMMapper. An empty list yields an empty list.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.viewmodel

import android.content.Context
import com.evdano.moysklad.mobile.domain.model.statistics.RetailShiftStatistic
import io.reactivex.functions.Function

class RetailShiftsStatisticsVMMapper(context: Context) : Function<List<RetailShiftStatistic>, List<RetailShiftStatisticViewModel>> {
    private val mapper = RetailShiftStatisticVMMapper(context)
    override fun apply(shiftsStatistics: List<RetailShiftStatistic>): List<RetailShiftStatisticViewModel> {
        return shiftsStatistics.map { mapper.apply(it) }
    }
}
