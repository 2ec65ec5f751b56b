/*
 * Defines the contract between the revise position screen and its presenter. The view renders a
 * RevisePositionVM, closes with or without a result, and opens the screen for a single code. The
 * presenter receives every user action on the screen.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.revise.reviseposition.activityresultto.RevisePositionActivityResultTO
import com.evdano.moysklad.mobile.view.revise.reviseposition.viewmodel.RevisePositionVM

interface RevisePositionProtocol {

    interface RevisePositionView : IView {

        fun showPosition(revisePositionVM: RevisePositionVM)

        fun closeScreen()

        /**
         * This overload hands a RevisePositionActivityResultTO back to the caller, while the one
         * without arguments closes with no result.
         */
        fun closeScreen(result: RevisePositionActivityResultTO)

        fun showSingleCode(documentType: EntityType, position: RevisePosition, code: ReviseTrackingCode)

    }

    interface RevisePositionPresenter : IPresenter {

        /**
         * Receives a RevisePositionActivityResultTO, the same type the view returns through
         * closeScreen.
         */
        fun onReviseDataUpdated(data: RevisePositionActivityResultTO)

        fun onCheckAllClicked()

        fun onIncrementQuantityClick()

        fun onDecrementQuantityClick()

        /**
         * Takes the raw input text, so parsing it and handling empty or invalid text is up to the
         * presenter.
         */
        fun onQuantityCountInput(count: String)

        fun onTrackCodeClick(code: ReviseTrackingCode)

        fun onTrackCodeDelete(code: ReviseTrackingCode)

        fun onDeletePositionClick()

        fun onBackButtonPressed()

    }

}
