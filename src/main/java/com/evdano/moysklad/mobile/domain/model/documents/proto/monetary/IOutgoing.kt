/*
 * Mixin adding one nullable expense item, shared by ICashOut and IPaymentOut.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.monetary

import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem

interface IOutgoing {
    var expenseItem: ExpenseItem?
}
