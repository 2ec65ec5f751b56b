/*
 * Maps an expense item DTO field by field into the domain `ExpenseItem`, resolving its meta
 * through the shared meta mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.NewExpenseItemTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem

import javax.inject.Inject

class NewExpenseItemMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    fun fromNetwork(expenseItemTO: NewExpenseItemTO): ExpenseItem {
        // Name, description and code are passed through unchanged, with no defaults substituted
        // here.
        return ExpenseItem(metaMapper.fromNetwork(expenseItemTO.meta),
                expenseItemTO.name,
                expenseItemTO.description,
                expenseItemTO.code)
    }
}
