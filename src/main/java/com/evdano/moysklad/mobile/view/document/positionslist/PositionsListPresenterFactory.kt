/*
 * Builds a PositionsListPresenter, combining per-document arguments given at call time with the
 * two interactors held for every presenter it creates.
 */
package com.evdano.moysklad.mobile.view.document.positionslist

import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.model.common.Id

class PositionsListPresenterFactory(
    private val interactor: IDocumentsInteractor,
    private val assortmentScanInteractor: IAssortmentScannerInteractor
) {

    /**
     * Each call returns a new presenter.
     */
    fun create(
            docId: Id,
            positionsCount: Int,
            storeId: Id?,
            isDocEdit: Boolean
    ): PositionsListProtocol.PositionsListPresenter =
            PositionsListPresenter(
                    docId,
                    positionsCount,
                    storeId,
                    isDocEdit,
                    interactor,
                    assortmentScanInteractor
            )
}
