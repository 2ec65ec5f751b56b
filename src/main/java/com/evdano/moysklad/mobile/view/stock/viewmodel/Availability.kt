/*
 * Three stock states that StockVMMapper chooses from the stock, reserve and in-transit amounts.
 */
package com.evdano.moysklad.mobile.view.stock.viewmodel

enum class Availability {
    AVAILABLE,
    AVAILABLE_TRANSIT,
    NOT_AVAILABLE
}
