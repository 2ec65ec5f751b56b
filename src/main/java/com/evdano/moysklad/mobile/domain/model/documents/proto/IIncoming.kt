/*
 * Incoming number and date fields, mixed into IPaymentIn alongside IPayment.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto

import java.util.Date

interface IIncoming {
    var incomeDate: Date?

    var incomeNumber: String?
}
