/*
 * Turns generic positions into scanner AddedAssortment entries, one for each position.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

import io.reactivex.functions.Function

class GenericToAddedAssortmentListMapper : Function<List<GenericPosition>, List<AddedAssortment<Assortment>>> {
    override fun apply(t: List<GenericPosition>): List<AddedAssortment<Assortment>> {
        return t.map {
            // toMutableList copies the tracking codes, so edits to the added entry leave the
            // position's list unchanged.
            AddedAssortment(it.assortment, it.quantity, it.trackingCodes.toMutableList())
        }
    }
}
