/*
 * Maps an expense item transfer object to the domain ExpenseItem, carrying over its meta, name,
 * description and code; a null input gives null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.ExpenseItemTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;

import io.reactivex.functions.Function;

/**
 * Маппер статей расхода
 */

public class ExpenseItemMapper implements Function<ExpenseItemTO, ExpenseItem> {

    @Override
    public ExpenseItem apply(ExpenseItemTO expenseItemTO) throws Exception {
        if (expenseItemTO == null) return null;

        // A new MetaMapper is created on every call instead of being kept in a field.
        return new ExpenseItem(new MetaMapper().apply(expenseItemTO.getMeta()), expenseItemTO.getName(), expenseItemTO.getDescription(), expenseItemTO.getCode());
    }
}
