/*
 * Builds position editor presenters and keeps the context and tracking code interactor, so callers
 * supply only per-position data. Which overload runs depends on the document's declared type. A
 * trade document takes one stock list, and a store document also takes a target stock list.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor

import android.content.Context

import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeInteractor
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument

class PositionEditorPresenterFabric(private val context: Context,
                                    private val trackingCodeInteractor: ITrackingCodeInteractor) {

    /**
     * Trade document variant. stocks may be null and is forwarded unchanged.
     */
    fun create(position: GenericPosition, stocks: List<Stock>?, document: ITradeDocument): PositionEditorProtocol.PositionEditorPresenter {
        return PositionEditorPresenter(context, trackingCodeInteractor, position, stocks, document)
    }

    /**
     * Store document variant. targetStock is passed to the presenter after stocks.
     */
    fun create(position: GenericPosition, stocks: List<Stock>?, targetStock: List<Stock>?, document: IStoreDocument): PositionEditorProtocol.PositionEditorPresenter {
        return PositionEditorPresenter(context, trackingCodeInteractor, position, stocks, targetStock, document)
    }
}
