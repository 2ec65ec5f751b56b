/*
 * Callbacks the stock view holder uses for price clicks, recalculation and fact stock edits.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.viewholders

import android.text.Editable

interface InventoryPositionEditInterface {

    fun onStockPriceClick()

    fun onStockRecalculateClick()

    fun onFactStockTextChanged(s: Editable?)
}
