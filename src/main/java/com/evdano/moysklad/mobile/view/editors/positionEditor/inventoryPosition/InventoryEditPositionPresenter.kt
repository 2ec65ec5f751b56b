/*
 * Drives the screen that edits one inventory position. It holds a DocumentPosition whose
 * InventoryPositionExtras carry the calculated stock and the correction. Each change to the fact
 * quantity, the price or the recalculated stock replaces the position with an updated copy and
 * pushes it to the view. onCreate must run first, because it binds the view and creates the
 * documents interactor. Stock recalculation runs asynchronously through the interactor and is kept
 * in mSubscription, which unsubscribe clears. The save, add, delete and scan actions only hand the
 * current position back to the view.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.extensions.formatInputQuantity
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice
import com.evdano.moysklad.mobile.domain.model.newremap.PriceType
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import java.math.BigDecimal

class InventoryEditPositionPresenter(
        private var inventoryPosition: DocumentPosition,
        private val storeId: Id?,
        private val context: Context
) : BasePresenter(),
        InventoryEditPositionProtocol.InventoryEditPositionPresenter {
    /**
     * Uses the view field set in onCreate, so before onCreate, or for a view that isn't an
     * InventoryEditPositionView, nothing happens.
     */
    override fun onAuthError() {
        (view as? InventoryEditPositionProtocol.InventoryEditPositionView)?.openLoginScreen()
    }

    private var view: InventoryEditPositionProtocol.InventoryEditPositionView? = null
    private val mDocumentsInteractor: IDocumentsInteractor = DocumentsInteractor(context)

    override fun onCreate(view: IView) {
        super.onCreate(view)
        // A view that doesn't implement InventoryEditPositionView leaves this null, which turns
        // every later view call in the presenter into a no-op.
        this.view = view as? InventoryEditPositionProtocol.InventoryEditPositionView
        // The login redirect doesn't stop setup: the interactor below is still created.
        if (!CurrentUser.isLogged()) this.view?.openLoginScreen()
        mDocumentsInteractor.create()
    }

    override fun subscribe() {
        super.subscribe()
        view?.setHeader(inventoryPosition)
        // Both display methods read the current inventoryPosition and show nothing when its extras
        // aren't InventoryPositionExtras.
        displayStock()
        displayCorrection()
    }

    override fun unsubscribe() {
        super.unsubscribe()
        // Clears the stock requests collected in onStockRecalculateClick.
        mSubscription.clear()
    }

    override fun onActionDeleteClick() {
        view?.onPositionDelete(inventoryPosition)
    }

    /**
     * Both branches pass the current copy, which already holds the edits made through
     * onStockFactChanged and onStockPriceSelected.
     */
    override fun onActionSaveClick(isPositionEdit: Boolean) {
        if (isPositionEdit) {
            view?.onPositionEdit(inventoryPosition)
        } else {
            view?.onPositionAdd(inventoryPosition, addMore = false)
        }
    }

    /**
     * isPositionEdit is ignored: cancel always closes the screen without returning the position.
     */
    override fun onActionCancelClick(isPositionEdit: Boolean) {
        view?.closeScreen()
    }

    override fun onAddMoreButtonClick() {
        view?.onPositionAdd(inventoryPosition, true)
    }

    override fun onScanButtonClick() {
        view?.onPositionsScanMore(inventoryPosition)
    }

    /**
     * Without a store the calculated quantity can't be fetched, so an error dialog is shown. A
     * position with no assortment id returns silently.
     */
    override fun onStockRecalculateClick() {
        if (storeId != null) {
            val assortmentId = inventoryPosition.assortment?.id ?: return
            mDocumentsInteractor.getStockByProductId(
                    0,
                    100,
                    storeId,
                    listOf(
                            assortmentId
                    ),
                    null
            )
                    .doOnSubscribe {
                        view?.showProgressUi(true)
                        (this.view as? InventoryEditPositionProtocol.InventoryEditPositionView)?.showParentProgressBar(true)
                    }
                    .subscribe(
                            { stocks ->
                                val extras = inventoryPosition.positionExtras
                                if (extras is InventoryPositionExtras) {
                                    // A null stock in the first result keeps the old calculated
                                    // quantity.
                                    stocks.first().stock?.let {
                                        // correctionAmount isn't recomputed here, and only
                                        // displayStock runs afterwards, so the shown correction
                                        // keeps its old value until the fact quantity or price
                                        // changes again.
                                        inventoryPosition = inventoryPosition.copy(
                                                positionExtras = extras.copy(calculatedQuantity = it)
                                        )
                                    }
                                }
                                displayStock()
                                view?.showProgressUi(false)
                                (this.view as? InventoryEditPositionProtocol.InventoryEditPositionView)?.showParentProgressBar(false)
                            },
                            {
                                view?.showProgressUi(false)
                                (this.view as? InventoryEditPositionProtocol.InventoryEditPositionView)?.showParentProgressBar(false)
                                // Progress indicators are turned off first, so a failed request
                                // doesn't leave them showing.
                                handleError(it)
                            }
                    ).let(mSubscription::add)
        } else {
            view?.showErrorDialog(
                    context.getString(R.string.doc_edit_recalc_title),
                    context.getString(R.string.doc_edit_recalc_without_store))
        }

    }

    /**
     * correctionAmount = fact − calculated and correctionSum = price × correctionAmount. For
     * example, fact 12, calculated 10 and price 50 give an amount of 2 and a sum of 100. Positions
     * without inventory extras are left untouched, including their quantity and price.
     */
    private fun updatePosition(newStockValue: BigDecimal, priceStock: BigDecimal) {
        val extras = inventoryPosition.positionExtras
        if (extras is InventoryPositionExtras) {
            val correctionAmount = newStockValue - extras.calculatedQuantity

            inventoryPosition = inventoryPosition.copy(
                    quantity = newStockValue,
                    price = priceStock,
                    positionExtras = extras.copy(
                            correctionAmount = correctionAmount,
                            correctionSum = priceStock.multiply(correctionAmount)
                    )
            )
        }
    }

    override fun onStockFactChanged(s: String?) {
        // Null, blank or unparseable input counts as zero, so clearing the field gives a
        // correction of minus the calculated quantity.
        val factQuantity = s
                ?.formatInputQuantity()
                ?.toBigDecimalOrNull()
                ?: BigDecimal.ZERO

        updatePosition(factQuantity, inventoryPosition.price)
        displayCorrection()
    }

    override fun onStockPriceSelected(price: NewPrice?) {
        val companyCurrency = CurrentUser.settings?.companyCurrency
        // Converts the price into the company currency. A missing price or currency setting gives
        // zero.
        val priceValue = companyCurrency?.let { price?.convertToCurrency(it)?.value } ?: BigDecimal.ZERO
        val stockValue = inventoryPosition.quantity
        view?.updateStockPrice(priceValue)
        // Keeps the fact quantity and recomputes the correction sum with the new price.
        updatePosition(stockValue, priceValue)
        displayCorrection()
    }

    /**
     * Preselects the current price in the company currency. When the position has no assortment,
     * no dictionary opens.
     */
    override fun onStockPriceClick() {
        val defaultPrice = NewPrice(
                inventoryPosition.price,
                null,
                CurrentUser.settings?.companyCurrency
        )
        val currencies = CurrentUser.employee?.currencies
        val priceTypes = mutableListOf<NewPrice>()
        (inventoryPosition.assortment)?.let {

            it.provideBuyPrice()?.let { price ->
                price.currency = currencies?.firstOrNull { currency -> currency.id == price.currency?.id } ?: return@let
                priceTypes.add(
                        NewPrice(
                                price.value!!,
                                PriceType.providePriceTypeWithoutId(price.priceType!!),
                                price.currency
                        )
                )
            }

            // Applies the same currency rule to sale prices, which are added unchanged apart from
            // their currency.
            it.newSalePrices?.forEach { price ->
                price.currency = currencies?.firstOrNull { currency -> currency.id == price.currency?.id } ?: return@forEach
                priceTypes.add(price)
            }

            view?.openPriceDictionary(
                    priceList = priceTypes,
                    price = defaultPrice
            )
        }
    }

    private fun displayStock() {
        val extras = inventoryPosition.positionExtras
        if (extras is InventoryPositionExtras) {
            view?.setStock(
                    uom = getUomString(inventoryPosition),
                    factStock = inventoryPosition.quantity,
                    calcStock = extras.calculatedQuantity,
                    priceStock = inventoryPosition.price
            )
        }
    }

    private fun displayCorrection() {
        val extras = inventoryPosition.positionExtras
        if (extras is InventoryPositionExtras) {
            view?.setCorrection(
                    count = extras.correctionAmount,
                    sum = extras.correctionSum,
                    uom = getUomString(inventoryPosition)
            )
        }
    }

    /**
     * Variants take the unit name from their product. Other entity types and a missing assortment
     * give an empty string, while a missing unit or a failed cast gives null.
     */
    private fun getUomString(document: DocumentPosition): String? {
        return when (document.assortment?.id?.type) {
            EntityType.VARIANT -> (document.assortment as? Variant)?.product?.uom?.name
            EntityType.PRODUCT -> (document.assortment as? Product)?.uom?.name
            else -> ""
        }
    }
}
