/*
 * Serializable holder of a document's positions, their count and stock data.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto

import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import java.io.Serializable

interface IPositionable : Serializable {
    var documentPositions: MutableList<DocumentPosition>

    /**
     * Deprecated at warning level; callers are steered to documentPositions, which is a mutable
     * list.
     */
    @Deprecated(
            message = "Оставлено в целях совместимости, используется старой моделью документов",
            replaceWith = ReplaceWith("documentPositions"),
            level = DeprecationLevel.WARNING
    )
    var positions: List<GenericPosition>

    /**
     * Stored separately from the lists, so it can differ from their size.
     */
    var positionsCount: Int

    var stocks: List<Stock>
}
