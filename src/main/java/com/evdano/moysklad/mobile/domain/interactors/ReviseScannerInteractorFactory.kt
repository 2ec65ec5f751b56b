/*
 * Creates revise scanner interactors. The dependencies shared by all of them are injected once
 * into the factory, and the values that differ per screen are supplied on each create call. Every
 * interactor built by one factory therefore uses the same repository, scanned-assortment manager,
 * analytics and mappers.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager
import com.evdano.moysklad.mobile.domain.mappers.lists.RevisePositionBarcodeMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.RevisePositionTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository

class ReviseScannerInteractorFactory(
        private val dictionaryRepository: IDictionaryRepository,
        private val scannedManager: IAssortmentScannedManager<ReviseAssortment>,
        private val analytics: Analytics,
        private val revisePositionBarcodeMapper: RevisePositionBarcodeMapper,
        private val revisePositionTrackingCodeMapper: RevisePositionTrackingCodeMapper
) {
    /**
     * Each call builds a new ReviseScannerInteractor. storeId and scope may be null and are passed
     * through unchanged, together with the document type, after the shared dependencies.
     */
    fun create(storeId: Id?, scope: String?, documentType: EntityType): IReviseScannerInteractor =
            ReviseScannerInteractor(
                    dictionaryRepository,
                    scannedManager,
                    analytics,
                    revisePositionBarcodeMapper,
                    revisePositionTrackingCodeMapper,
                    storeId, scope,
                    documentType
            )
}
