/*
 * Drives the document positions list screen: loads a document's positions once into the shared
 * DocumentPositionsHolder, then renders them, filtered by the current search text, as view models
 * through a LazyList. Every later change goes through the holder's objectManager and is followed
 * by showData, so the holder is the single state that loading, search, item clicks, manual
 * additions, edits, deletions and scanning all share. Assortment picked singly opens the position
 * editor, while scanned assortments are merged straight into the list. In both cases an existing
 * position for the same item has its quantity and inventory extras increased rather than being
 * added twice.
 */
package com.evdano.moysklad.mobile.view.document.positionslist

import com.evdano.moysklad.mobile.domain.holders.DocumentPositionsHolder
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.DocumentPositionFromAssortmentMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.wrappers.LazyList
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListProtocol.PositionsListView
import com.evdano.moysklad.mobile.view.document.positionslist.position.PositionListVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

import java.math.BigDecimal

/**
 * positionsCount is passed both to the positions request and to the scanner input, and storeId is
 * passed on to each screen this presenter opens.
 */
class PositionsListPresenter(
        private val docId: Id,
        private val positionsCount: Int,
        private val storeId: Id?,
        private val isDocEdit: Boolean,
        private val interactor: IDocumentsInteractor,
        private val assortmentScanInteractor: IAssortmentScannerInteractor
) : BasePresenter(), PositionsListProtocol.PositionsListPresenter {

    /**
     * An empty query means no filter; the query is kept so that every showData call after an edit
     * reapplies the same filter.
     */
    private var currentSearchQuery = ""
    private var view: PositionsListView? = null

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        // The cast requires the attached view to implement PositionsListView.
        this.view = view as PositionsListView

        // Opening the login screen does not stop setup; both interactors are still created.
        if (!CurrentUser.isLogged())
            this.view?.openLoginScreen()

        interactor.create()
        assortmentScanInteractor.create()
    }

    override fun subscribe() {
        // If the holder already exists, its positions are shown again without another request;
        // otherwise they are fetched first.
        if (!DocumentPositionsHolder.isCreated()) {
            super.subscribe()
            loadData()
        } else {
            super.subscribe()
            showData()
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        // Clears the subscriptions held by this presenter, including a load that is still pending.
        mSubscription.clear()
    }

    private fun loadData() {
        // Clearing first keeps at most one positions request running from this presenter.
        mSubscription.clear()
        mSubscription.add(interactor.getAllDocumentPositions(docId.type, docId, positionsCount)
                .doOnSubscribe { view?.showProgressUi(true) }
                .subscribe ({ result ->
                DocumentPositionsHolder.create(result)
                // The holder is filled before showData runs, because showData reads only from the
                // holder.
                view?.showProgressUi(false)
                showData()
            }, {
                    throwable -> view?.showProgressUi(false)
                    handleError(throwable)
            }))
    }

    override fun onSearchTextChanged(query: String?) {
        currentSearchQuery = query ?: ""
        showData()
    }

    /**
     * Returns the held positions when the query is empty, clearing any earlier filter; otherwise
     * it stores a filter in the manager and returns the filtered list. For example, a query of
     * "Ab" keeps positions whose searchIndex contains "ab". A missing manager or an empty list
     * gives an empty result.
     */
    private fun filterPositionsList(searchQuery: String) = DocumentPositionsHolder.objectManager
            ?.current
            ?.takeIf { it.isNotEmpty() }
            ?.run {
        if (searchQuery.isEmpty()) {
            DocumentPositionsHolder.objectManager?.removeFilter()
            this
        } else {
            // The filter is stored in the manager as a side effect, and onItemListClick reads the
            // list it produces.
            DocumentPositionsHolder.objectManager?.filter { searchQuery.lowercase() in it.searchIndex }
            DocumentPositionsHolder.objectManager?.filtered.orEmpty()
        }
    } ?: listOf()


    private fun showData() {
        view?.populateView(
                LazyList(
                        filterPositionsList(currentSearchQuery),
                        PositionListVMMapper()
                )
        )
    }

    /**
     * itemPosition indexes the manager's filtered list, which matches what showData last rendered.
     * Clicks are ignored when the document is not being edited.
     */
    override fun onItemListClick(itemPosition: Int) {
        if (isDocEdit)
            DocumentPositionsHolder.objectManager
                    ?.filtered
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { view?.openPositionScreen(it[itemPosition], docId.type, storeId, true) }
    }

    override fun onAddPositionClicked() {
        view?.openAssortmentSelectScreen(docId.type, storeId)
    }

    override fun onPositionAdd(documentPosition: DocumentPosition, addMore: Boolean) {
        DocumentPositionsHolder.objectManager?.addOrUpdate(documentPosition)
        showData()
        if (addMore) {
            view?.openAssortmentSelectScreen(docId.type, storeId)
        }
    }

    /**
     * There is no refresh here; onAssortmentScanFinished redraws the list once the scan is done.
     */
    override fun onPositionAddAndScan(documentPosition: DocumentPosition) {
        DocumentPositionsHolder.objectManager?.addOrUpdate(documentPosition)
        openAssortmentScanner()
    }

    override fun onPositionUpdate(documentPosition: DocumentPosition) {
        DocumentPositionsHolder.objectManager?.update(documentPosition)
        showData()
    }

    override fun onPositionDelete(documentPosition: DocumentPosition) {
        DocumentPositionsHolder.objectManager?.remove(documentPosition)
        showData()
    }

    /**
     * A single pick is treated as a quantity of one with the item's stock as the calculated
     * quantity, and it opens the editor instead of being stored. A null pick only refreshes the
     * list.
     */
    override fun onAssortmentSelected(singleAssortment: Assortment?) {
        val mapper = DocumentPositionFromAssortmentMapper(EntityType.INVENTORY, CurrentUser.settings?.companyCurrency)

        if (singleAssortment != null) {
            processAssortment(
                AddedAssortment(singleAssortment, BigDecimal.ONE, ArrayList()),
                singleAssortment.stock,
                mapper,
            true
            )
        }

        showData()
    }

    override fun onAssortmentScanClick() = openAssortmentScanner()

    private fun openAssortmentScanner() {
        view?.openAssortmentScannerScreen(AssortmentScannerInputData.provideForInventory(storeId, positionsCount))
    }

    override fun onAssortmentScanFinished() {
        val mapper = DocumentPositionFromAssortmentMapper(
            EntityType.INVENTORY, CurrentUser.settings?.companyCurrency
        )

        // Each scanned item is merged into the holder without an editor, and the list is redrawn
        // only once at the end.
        assortmentScanInteractor.provideScannedAssortments()
            .forEach {
                processAssortment(it, it.assortment.stock, mapper, false)
            }

        showData()
    }

    private fun processAssortment(
        addedAssortment: AddedAssortment<Assortment>,
        calculatedQuantity: BigDecimal,
        mapper: DocumentPositionFromAssortmentMapper,
        isNeedToOpenEditor: Boolean
    ) {
        val updatedPosition = getUpdatedPosition(addedAssortment.assortment, addedAssortment.quantity, calculatedQuantity)
        // The mapper builds a new position only when no existing inventory position for the item
        // could be updated.
        val position = updatedPosition ?: mapper.apply(addedAssortment.assortment, calculatedQuantity, addedAssortment.quantity)

        openPositionOrAdd(isNeedToOpenEditor, position)
    }

    private fun openPositionOrAdd(isNeedToOpenEditor: Boolean, position: DocumentPosition) {
        if (isNeedToOpenEditor) {
            view?.openPositionScreen(position, docId.type, storeId, false)
        } else {
            DocumentPositionsHolder.objectManager?.addOrUpdate(position)
        }
    }

    /**
     * Finds the first held position with the same msId and returns an updated copy; the holder
     * itself changes only later, through addOrUpdate or the editor. For example, a position with
     * quantity 3, price 10, correctionAmount 1 and correctionSum 10 that gets 2 more becomes
     * quantity 5, correctionAmount 3 and correctionSum 30. The second extras argument is replaced
     * by calculatedQuantity. Positions without InventoryPositionExtras give null.
     */
    private fun getUpdatedPosition(assortment: Assortment, addedQuantity: BigDecimal, calculatedQuantity: BigDecimal): DocumentPosition? {
        return DocumentPositionsHolder.objectManager
            ?.current
            ?.find { it.assortment?.id?.msId == assortment.id.msId }
            ?.let {
                val extras = it.positionExtras

                if (extras is InventoryPositionExtras) {
                    it.copy(
                        quantity = it.quantity.add(addedQuantity),
                        positionExtras = extras.copy(
                            extras.correctionAmount.add(addedQuantity),
                            calculatedQuantity,
                            extras.correctionSum.add(it.price.multiply(addedQuantity))
                        )
                    )
                } else {
                    null
                }
            }
    }

    override fun onAuthError() {
        view?.openLoginScreen()
    }
}
