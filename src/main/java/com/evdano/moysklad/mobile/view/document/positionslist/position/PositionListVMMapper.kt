/*
 * Turns a domain document position into a list item model and serves as an RxJava mapping
 * function. Inventory extras yield an InventoryPositionVM with image, name, title and the three
 * amounts. Generic extras yield a GenericPositionVM with the title only. A position without extras
 * maps to null.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPositionsExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras
import io.reactivex.functions.Function

class PositionListVMMapper : Function<DocumentPosition, PositionsListVM?> {

    override fun apply(t: DocumentPosition): PositionsListVM? {
        // run makes the extras the receiver, so this below refers to them while t stays the
        // position.
        return t.positionExtras?.run {
            when (this) {
                is InventoryPositionExtras -> {
                    val assortment = t.assortment
                    // A variant shows its parent product's first image miniature, and any other
                    // assortment uses its own first image. A null assortment or an empty image
                    // list gives null.
                    val href = when (assortment) {
                        is Variant -> assortment.product?.images?.getOrNull(0)?.miniatureHref
                        else -> assortment?.images?.getOrNull(0)?.miniatureHref
                    }
                    // Quantity comes from the position itself, while the calculated and correction
                    // amounts come from the inventory extras.
                    InventoryPositionVM(
                        href,
                        assortment?.name,
                        assortment?.run {
                            generateTitleString()
                        },
                        t.quantity,
                        this.calculatedQuantity,
                        this.correctionAmount
                    )
                }
                is GenericPositionsExtras -> {
                    GenericPositionVM(
                        t.assortment?.run { generateTitleString() }
                    )
                }
            }
        }
    }
}
