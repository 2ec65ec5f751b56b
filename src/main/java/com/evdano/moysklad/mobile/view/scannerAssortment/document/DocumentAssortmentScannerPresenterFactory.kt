/*
 * Builds document assortment scanner presenters. The factory keeps the context, current user,
 * interactors, alert manager and analytics it was built with, and each create call puts them
 * together with that call's scanner input data in a new presenter.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document

import android.content.Context
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

/**
 * When callers leave out currentUser, it defaults to the CurrentUser object, so each presenter
 * gets that same shared instance.
 */
class DocumentAssortmentScannerPresenterFactory(private val context: Context,
                                                private val currentUser: CurrentUser = CurrentUser,
                                                private var dictionaryInteractor: IDictionaryInteractor,
                                                private val alertManager: IAlertManager,
                                                private val analytics: Analytics,
                                                private val documentEditScannerInteractor: IDocumentEditScannerInteractor,
                                                private val assortmentValidationInteractor: IAssortmentValidationInteractor
) {
    fun create(
        inputData: AssortmentScannerInputData
    ): DocumentAssortmentScannerPresenter {
        // The arguments are positional, so their order must match the presenter constructor. Here
        // analytics comes before alertManager, the reverse of this class's field order. Each call
        // returns a new presenter that shares the stored dependencies.
        return DocumentAssortmentScannerPresenter(
            context,
            inputData,
            currentUser,
            dictionaryInteractor,
            analytics,
            alertManager,
            documentEditScannerInteractor,
            assortmentValidationInteractor
        )
    }

}
