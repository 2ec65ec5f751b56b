/*
 * Turns a DataList of shift statistic transfer objects into a list of domain statistics through
 * one shared RetailShiftStatisticMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.statistics.retailstore

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.statistics.RetailShiftStatisticTO
import com.evdano.moysklad.mobile.domain.model.statistics.RetailShiftStatistic

import io.reactivex.functions.Function

class RetailShiftsListMapper : Function<DataList<RetailShiftStatisticTO>, List<RetailShiftStatistic>> {

    private val mapper = RetailShiftStatisticMapper()

    override fun apply(retailShiftList: DataList<RetailShiftStatisticTO>): List<RetailShiftStatistic> {
        // Null rows give an empty list and null elements are dropped, so three rows with one null
        // yield two items.
        return retailShiftList.rows?.filterNotNull()?.map { retailShiftStatisticTO ->
            mapper.apply(retailShiftStatisticTO)
        } ?: listOf()
    }
}
