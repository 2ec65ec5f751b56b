/*
 * Coordinates an assortment scanning session: document positions are mapped and loaded into a
 * holder, scanned items with optional tracking codes pile up in a manager, and the collected items
 * are returned at the end while the manager is reset and the holder destroyed. So
 * setupGenericPositions comes before scanning and provideScannedAssortments closes the session.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.GenericToAddedAssortmentListMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import java.math.BigDecimal

class AssortmentScannerInteractor(
    private val documentPositionScannerHolder: AbstractObjectManagerHolder<AddedAssortment<Assortment>>,
    private val scannedPositionManager: AbstractAssortmentScannedManager<Assortment>,
    private val trackingCodeMapper: PartialToTrackingCodeMapper
) : BaseInteractor(), IAssortmentScannerInteractor {

    /**
     * Runs the base setup, then returns this same instance so creation can be chained.
     */
    override fun create(): IAssortmentScannerInteractor {
        super.create()
        return this
    }

    override fun provideScannedAssortments(): List<AddedAssortment<Assortment>> {
        // A null result becomes an empty list, and it is read before reset so the items survive
        // the clearing.
        val result = scannedPositionManager.getScannedAssortments() ?: emptyList()
        scannedPositionManager.reset()
        documentPositionScannerHolder.destroy()
        return result
    }

    override fun setupGenericPositions(list: List<GenericPosition>) {
        documentPositionScannerHolder.create(GenericToAddedAssortmentListMapper().apply(list))
    }

    override fun addAssortment(
        assortment: Assortment,
        quantity: BigDecimal,
        trackingCode: PartialTrackingCode?
    ) {
        // Without a tracking code the added item gets an empty code list, otherwise a list of one
        // mapped code.
        val code = trackingCode?.let { trackingCodeMapper.apply(it) }
        scannedPositionManager.add(AddedAssortment(assortment, quantity, listOfNotNull(code).toMutableList()))
    }
}
