/*
 * Builds a domain RetailShiftStatistic from its transfer object in two steps. First the optional
 * nested retail shift is rebuilt field by field, with its owner handed to RetailShiftOwnerMapper.
 * Then every numeric total is read with a zero default. The result is passed positionally to the
 * RetailShiftStatistic constructor, so all figures are non-null even when the server omits them.
 */
package com.evdano.moysklad.mobile.domain.mappers.statistics.retailstore

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.statistics.RetailShiftStatisticTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.model.common.RetailShift
import com.evdano.moysklad.mobile.domain.model.statistics.RetailShiftStatistic

import io.reactivex.functions.Function

import java.math.BigDecimal

class RetailShiftStatisticMapper: Function<RetailShiftStatisticTO, RetailShiftStatistic> {
    override fun apply(retailShiftStatisticTO: RetailShiftStatisticTO): RetailShiftStatistic {
        // When the transfer object carries no shift, retailShift stays null and none of the nested
        // mappers run.
        val retailShift: RetailShift? = retailShiftStatisticTO.retailShift?.let { retailShiftTO ->
           RetailShift().apply {
                // A missing owner leaves owner null instead of calling RetailShiftOwnerMapper.
                owner = retailShiftTO.owner?.let(RetailShiftOwnerMapper()::apply)
                name = retailShiftTO.name
                id = MetaMapper().apply(retailShiftTO.meta)
                closeDate = DateFormatter.parse(retailShiftTO.closeDate)
                created = DateFormatter.parse(retailShiftTO.created)
                // isOpen is true only when state equals exactly "open"; any other value, a
                // different letter case or null all give false.
                isOpen = retailShiftTO.state == "open"
            }
        }

        // Each missing amount or count becomes BigDecimal.ZERO, so a null cashSum with a salesSum
        // of 150 yields cashSum 0 and salesSum 150 rather than a null in the model.
        val salesQuantity = retailShiftStatisticTO.salesQuantity ?: BigDecimal.ZERO
        val salesSum = retailShiftStatisticTO.salesSum ?: BigDecimal.ZERO
        val cashSum = retailShiftStatisticTO.cashSum ?: BigDecimal.ZERO
        val nocashSum = retailShiftStatisticTO.nocashSum ?: BigDecimal.ZERO

        val returnsQuantity = retailShiftStatisticTO.returnsQuantity ?: BigDecimal.ZERO
        val returnsSum = retailShiftStatisticTO.returnsSum ?: BigDecimal.ZERO

        val prepaymentsQuantity = retailShiftStatisticTO.prepaymentsQuantity ?: BigDecimal.ZERO
        val prepaymentsSum = retailShiftStatisticTO.prepaymentsSum ?: BigDecimal.ZERO

        val prepaymentReturnsQuantity = retailShiftStatisticTO.prepaymentReturnsQuantity ?: BigDecimal.ZERO
        val prepaymentReturnsSum = retailShiftStatisticTO.prepaymentReturnsSum ?: BigDecimal.ZERO


        // The transfer object spells these drawer fields in lower case, while the local names use
        // camel case.
        val retailDrawerCashInQuantity = retailShiftStatisticTO.retaildrawercashinQuantity ?: BigDecimal.ZERO
        val retailDrawerCashInSum = retailShiftStatisticTO.retaildrawercashinSum ?: BigDecimal.ZERO
        val retailDrawerCashOutQuantity = retailShiftStatisticTO.retaildrawercashoutQuantity ?: BigDecimal.ZERO
        val retailDrawerCashOutSum = retailShiftStatisticTO.retaildrawercashoutSum ?: BigDecimal.ZERO

        val proceed = retailShiftStatisticTO.proceed ?: BigDecimal.ZERO
        val profit = retailShiftStatisticTO.profit ?: BigDecimal.ZERO


        // Arguments are positional, so swapping two adjacent BigDecimal values here would still
        // compile but would put, say, returnsSum into returnsQuantity.
        return RetailShiftStatistic(
                retailShift,

                salesQuantity,
                salesSum,
                cashSum,
                nocashSum,

                returnsQuantity,
                returnsSum,

                prepaymentsQuantity,
                prepaymentsSum,
                prepaymentReturnsQuantity,
                prepaymentReturnsSum,

                retailDrawerCashInQuantity,
                retailDrawerCashInSum,
                retailDrawerCashOutQuantity,
                retailDrawerCashOutSum,

                proceed,
                profit
        )
    }

}
