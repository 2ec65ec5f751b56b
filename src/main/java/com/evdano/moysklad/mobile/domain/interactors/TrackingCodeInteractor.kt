/*
 * Holds tracking codes in a shared list holder and decides when a position quantity should follow
 * the code count after deletes or edits.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.common.utils.ListUtils
import com.evdano.moysklad.mobile.domain.holders.AbstractListHolder
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import io.reactivex.Single
import java.math.BigDecimal

class TrackingCodeInteractor(private val holder: AbstractListHolder<TrackingCode>) : ITrackingCodeInteractor {

    override fun setInitialCodeList(initialList: List<TrackingCode>) {
        holder.state = initialList.toMutableList()
    }

    override fun getCodeList(): Single<List<TrackingCode>> {
        // Returns a copy; a holder that was never set or was destroyed gives an empty list.
        val list = holder.state?.toList() ?: emptyList()
        return Single.just(list)
    }

    override fun calculateQuantitySingleDelete(quantity: BigDecimal, oldList: List<TrackingCode>, newList: List<TrackingCode>): BigDecimal? {
        val newQuantity = newList.size
        // Quantity 3 with 3 codes cut to 2 gives 2, while quantity 5 with 3 codes gives null,
        // meaning keep the quantity. The comparison is BigDecimal.equals, so 3.0 does not match 3.
        if (quantity == oldList.size.toBigDecimal() && newQuantity < oldList.size) {
            return newQuantity.toBigDecimal()
        }
        return null
    }

    override fun calculateQuantityAfterEdit(quantity: BigDecimal, oldList: List<TrackingCode>, newList: List<TrackingCode>): BigDecimal? {
        val oldQuantity = oldList.size.toBigDecimal()
        val newQuantity = newList.size.toBigDecimal()
        return when {
            // Only growth beyond the quantity counts: with quantity 2 and codes going from 2 to 3
            // the result is 3, but with quantity 4 it is null.
            newQuantity <= quantity -> null
            oldQuantity == newQuantity && !ListUtils.anyItemsAdded(oldList, newList) -> null
            else -> newQuantity
        }
    }

    override fun create(): ITrackingCodeInteractor {
        return this
    }

    override fun destroy() {
        holder.state = null
    }
}
