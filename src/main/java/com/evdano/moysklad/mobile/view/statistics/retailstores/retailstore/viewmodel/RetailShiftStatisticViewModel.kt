/*
 * Holds the display-ready values for one retail shift, as built by RetailShiftStatisticVMMapper.
 * There are texts for the title, status, date, duration and cashier, and six document groups, each
 * with a count text, a sum text and a list-permission flag. statusColor is a resolved color value.
 * The four Float fields repeat the proceeds, profit, cash and non-cash amounts as numbers beside
 * their formatted texts.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.viewmodel

class RetailShiftStatisticViewModel(
        val title: String,
        val status: String,
        val statusColor: Int,
        val date: String,
        val duration: String,
        val isDurationOutOfDay: Boolean,
        val cashierImageHref: String?,
        val cashierName: String,
        val demandCount: String,
        val demandSum: String,
        val isDemandListAvailable: Boolean,
        val returnsCount: String,
        val returnsSum: String,
        val isReturnsListAvailable: Boolean,
        val prepaymentsCount: String,
        val prepaymentsSum: String,
        val isPrepaymentsListAvailable: Boolean,
        val prepaymentReturnsCount: String,
        val prepaymentReturnsSum: String,
        val isPrepaymentReturnsListAvailable: Boolean,
        val cashInCount: String,
        val cashInSum: String,
        val isCashInListAvailable: Boolean,
        val cashOutCount: String,
        val cashOutSum: String,
        val isCashOutListAvailable: Boolean,
        val proceedsValue: Float,
        val profitValue: Float,
        val cashSumValue: Float,
        val nonCashSumValue: Float,
        val proceeds: String,
        val profit: String,
        val cashSum: String,
        val nonCashSum: String
)
