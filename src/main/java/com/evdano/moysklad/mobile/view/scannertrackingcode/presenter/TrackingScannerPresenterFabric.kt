/*
 * Builds the scanner presenter for the requested action type. Each presenter gets a new reducer of
 * the matching kind, while the context, alert manager and interactor held by the factory are
 * shared between the presenters it creates.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode.presenter

import android.content.Context
import com.evdano.moysklad.mobile.data.managers.sound.AlertManager
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerActionType
import com.evdano.moysklad.mobile.domain.reducer.trackingscanner.AddingTrackingScannerStateReducer
import com.evdano.moysklad.mobile.domain.reducer.trackingscanner.DeleteTrackingScannerStateReducer
import com.evdano.moysklad.mobile.view.scannertrackingcode.ITrackingScannerProtocol

class TrackingScannerPresenterFabric(
        private val context: Context,
        private val alertManager: AlertManager,
        private val codeEditInteractor: ITrackingCodeEditInteractor
) {

    /**
     * assortmentGtin is passed only to the ADD presenter; the DELETE presenter never receives it.
     */
    fun create(
            scannerActionType: TrackingScannerActionType,
            assortmentGtin: Set<String>
    ): ITrackingScannerProtocol.ITrackingScannerPresenter {
        return when (scannerActionType) {
            TrackingScannerActionType.ADD -> AddTrackingCodePresenter(
                    context,
                    AddingTrackingScannerStateReducer(),
                    alertManager,
                    codeEditInteractor,
                    assortmentGtin
            )
            TrackingScannerActionType.DELETE -> DeleteTrackingCodePresenter(
                    context,
                    DeleteTrackingScannerStateReducer(),
                    alertManager,
                    codeEditInteractor
            )
        }
    }

}
