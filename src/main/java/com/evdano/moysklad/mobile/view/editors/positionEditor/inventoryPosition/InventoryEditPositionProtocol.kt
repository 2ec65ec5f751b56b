/*
 * Defines the contract between the inventory position editor screen and its presenter. The
 * presenter receives user events and recomputes the position. It then calls the view either to
 * render stock and correction figures or to return the finished position for saving, adding,
 * scanning or deleting.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition

import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import java.math.BigDecimal

interface InventoryEditPositionProtocol {
    interface InventoryEditPositionView : IView {
        fun setHeader(position: DocumentPosition)
        fun onPositionEdit(documentPosition: DocumentPosition)
        fun onPositionAdd(documentPosition: DocumentPosition, addMore: Boolean)
        fun onPositionsScanMore(documentPosition: DocumentPosition)
        fun onPositionDelete(documentPosition: DocumentPosition)
        /**
         * Stock figures may be null, while setCorrection always receives values.
         */
        fun setStock(uom: String?, factStock: BigDecimal?, calcStock: BigDecimal?, priceStock: BigDecimal?)
        fun setCorrection(count: BigDecimal, sum: BigDecimal, uom: String?)
        fun updateStockPrice(priceStock: BigDecimal)
        /**
         * price is the value shown as selected, and priceList holds the candidates built from the
         * assortment's buy and sale prices.
         */
        fun openPriceDictionary(price: NewPrice, priceList: List<NewPrice>)


        fun closeScreen()
    }


    interface InventoryEditPositionPresenter : IPresenter {
        fun onScanButtonClick()
        fun onAddMoreButtonClick()
        fun onActionDeleteClick()
        fun onActionSaveClick(isPositionEdit: Boolean)
        fun onActionCancelClick(isPositionEdit: Boolean)
        fun onStockRecalculateClick()
        /**
         * Takes the raw text of the fact quantity field. The presenter treats null or unparseable
         * text as zero.
         */
        fun onStockFactChanged(s: String?)
        fun onStockPriceClick()
        fun onStockPriceSelected(price: NewPrice?)
    }
}
