/*
 * Receives taps on a shift card's sections, each with the card's adapter position in the shift
 * list.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.adapter

interface RetailStoreShiftsClickListener {
    fun onDemandClick(position: Int)
    fun onReturnClick(position: Int)
    fun onPrepaymentClick(position: Int)
    fun onPrepaymentReturnClick(position: Int)
    fun onCashInClick(position: Int)
    fun onCashOutClick(position: Int)
}
