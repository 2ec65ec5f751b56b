/*
 * Builds a RevisePresenter from a ReviseBundle and a filtered-mode flag. It gets the workflow
 * interactor from the injected factory by the document's type and passes along the shared context,
 * user and analytics.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist

import android.content.Context

import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle

class RevisePresenterFactory(
    private val context: Context,
    private val reviseWorkflowInteractor: IReviseWorkflowInteractor.IFactory,
    private val currentUser: CurrentUser,
    private val analytics: Analytics
) {
    fun create(
        reviseBundle: ReviseBundle,
        isFilteredMode: Boolean
    ): ReviseProtocol.RevisePresenter {
        // The local name shadows the factory property, so the constructor call below receives the
        // created interactor, not the factory.
        val reviseWorkflowInteractor = reviseWorkflowInteractor.create(reviseBundle.documentId.type)
        return RevisePresenter(
            context,
            currentUser,
            reviseWorkflowInteractor,
            analytics,
            reviseBundle.documentId,
            reviseBundle.storeId,
            reviseBundle.documentCurrency,
            reviseBundle.documentPositionsCount,
            isFilteredMode
        )
    }
}
