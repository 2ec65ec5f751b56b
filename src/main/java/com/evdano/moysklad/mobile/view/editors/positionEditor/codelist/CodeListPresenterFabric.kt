/*
 * Builds a CodeListPresenter for each position. It pairs the position passed in at call time with
 * the context and interactor fixed at construction.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist

import android.content.Context
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionCodeListModel

class CodeListPresenterFabric(
    private val context: Context,
    private val codeEditInteractor: ITrackingCodeEditInteractor
) {
    fun create(data: PositionCodeListModel): CodeListProtocol.CodeListPresenter =
        CodeListPresenter(context, data, codeEditInteractor)
}
