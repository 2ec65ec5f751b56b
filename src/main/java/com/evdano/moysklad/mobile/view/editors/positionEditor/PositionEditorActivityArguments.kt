/*
 * Carries the two kinds of input the position editor can be opened with. Being sealed, a `when`
 * over it can cover both cases without an else branch.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

sealed class PositionEditorActivityArguments {
    /**
     * Inventory case: the position is required, and isEdit is passed as a flag.
     */
    data class Inventory(
            val documentPosition: DocumentPosition,
            val storeId: Id?,
            val isEdit: Boolean
    ): PositionEditorActivityArguments()

    /**
     * General case: every field is nullable.
     */
    data class Normal(
            val document: IDocument?,
            val position: GenericPosition?,
            val stocks: List<Stock>?,
            val targetStocks: List<Stock>?
    ): PositionEditorActivityArguments()
}
