/*
 * Item model for non-inventory positions, holding only the display title.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

data class GenericPositionVM(
    val title: String?
) : PositionsListVM()
