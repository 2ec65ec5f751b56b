/*
 * Converts a network list of expense items into domain ExpenseItem objects through the injected
 * single-item mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.NewExpenseItemTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem

import javax.inject.Inject

class ExpenseItemListMapper @Inject constructor(
        private val expenseItemMapper: NewExpenseItemMapper
) {

    fun fromNetwork(listExpenseItemTO: DataList<NewExpenseItemTO>): List<ExpenseItem> {
        // A null rows list gives an empty result, and null elements are dropped before mapping.
        return listExpenseItemTO.rows?.filterNotNull()?.map(expenseItemMapper::fromNetwork).orEmpty()
    }
}
