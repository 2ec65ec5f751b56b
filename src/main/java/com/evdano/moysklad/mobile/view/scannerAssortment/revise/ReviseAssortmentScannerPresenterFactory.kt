/*
 * Builds revise scanner presenters from dependencies the factory holds once. Each call to create
 * passes the shared mappers, interactors, alert manager, context and user through unchanged. It
 * also makes a new workflow interactor that matches the document type of the given input data.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.revise

import android.content.Context
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.interactors.ReviseScannerInteractorFactory
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.mappers.scanner.FoundAssortmentsReviseMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

/**
 * currentUser defaults to the CurrentUser object, so callers may leave it out.
 */
class ReviseAssortmentScannerPresenterFactory(
        private val context: Context,
        private val currentUser: CurrentUser = CurrentUser,
        private val alertManager: IAlertManager,
        private val reviseScannerInteractorFactory: ReviseScannerInteractorFactory,
        private val reviseWorkflowInteractor: IReviseWorkflowInteractor.IFactory,
        private val partialToTrackingCodeMapper: PartialToTrackingCodeMapper,
        private val foundAssortmentsReviseMapper: FoundAssortmentsReviseMapper,
        private val assortmentValidationInteractor: IAssortmentValidationInteractor
) {

    fun create(inputData: AssortmentScannerInputData) : ReviseAssortmentScannerPresenter {
        // Only the workflow interactor is made per call, from inputData.documentType. Every other
        // dependency is the same instance for all presenters this factory creates.
        return ReviseAssortmentScannerPresenter(
                context = context,
                inputData = inputData,
                currentUser = currentUser,
                alertManager = alertManager,
                reviseScannerInteractorFactory = reviseScannerInteractorFactory,
                reviseWorkflowInteractor = reviseWorkflowInteractor.create(inputData.documentType),
                partialToTrackingCodeMapper = partialToTrackingCodeMapper,
                foundAssortmentsReviseMapper = foundAssortmentsReviseMapper,
                assortmentValidationInteractor = assortmentValidationInteractor
        )
    }
}
