/*
 * Read-only display data for one stock row: amounts already formatted as text, each paired with a
 * visibility flag, plus availability and a nullable image link.
 */
package com.evdano.moysklad.mobile.view.stock.viewmodel

class StockViewModel(
        val title: String,
        val folder: String,
        val isQuantityVisible: Boolean,
        val quantity: String,
        val availability: Availability,
        val isStockVisible: Boolean,
        val stock: String,
        val isReserveVisible: Boolean,
        val reserve: String,
        val isInTransitVisible: Boolean,
        val inTransit: String,
        val name: String,
        val imageHref: String?
)
