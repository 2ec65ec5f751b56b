/*
 * Holds one document line with price, quantity, an optional assortment and optional extras, and
 * copies the assortment's search index at construction. needToShip delegates to the extras only
 * when they are GenericPositionsExtras, otherwise it returns zero.
 */
package com.evdano.moysklad.mobile.domain.model.documents.positions

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import java.math.BigDecimal

data class DocumentPosition(val id: Id,
                            var price: BigDecimal,
                            val quantity: BigDecimal,
                            var assortment: Assortment?,
                            val positionExtras: PositionExtras?) : MsEntity {

    /**
     * Stays empty when assortment is null, and reassigning assortment later does not refresh it.
     */
    var searchIndex = ""

    init {
        assortment?.let {
            searchIndex = it.searchIndex
        }
    }

    fun needToShip() =
            if (positionExtras is GenericPositionsExtras)
                positionExtras.needToShip(quantity)
            else
                BigDecimal.ZERO

    constructor(oldPosition: DocumentPosition, assortment: Assortment) : this(
        oldPosition.id,
        oldPosition.price,
        oldPosition.quantity,
        assortment,
        oldPosition.positionExtras
    )
}
