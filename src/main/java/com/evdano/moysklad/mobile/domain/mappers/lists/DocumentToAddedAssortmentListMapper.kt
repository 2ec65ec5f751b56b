/*
 * Turns document positions into scanner AddedAssortment entries.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

import io.reactivex.functions.Function

class DocumentToAddedAssortmentListMapper : Function<List<DocumentPosition>, List<AddedAssortment<Assortment>>> {

    override fun apply(t: List<DocumentPosition>): List<AddedAssortment<Assortment>> =
            t.mapNotNull { documentPosition ->
                documentPosition.assortment?.let { AddedAssortment(it, it.quantity, mutableListOf()) }
            }
}
