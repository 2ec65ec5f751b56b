/*
 * Extends the document edit scanner contract: it can be seeded with existing generic positions,
 * and it can return the scanned assortments, each wrapped in AddedAssortment.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

interface IAssortmentScannerInteractor : IDocumentEditScannerInteractor {

    fun setupGenericPositions(genericPositions: List<GenericPosition>)

    fun provideScannedAssortments(): List<AddedAssortment<Assortment>>
}
