package com.evdano.moysklad.mobile.view.document.view.inventory.adapters

/** Interface for handling position click */
interface PositionCardInterface {
    /**
     * Takes no arguments, so the handler needs its own position data.
     */
    fun onPositionsCountClick()
}
