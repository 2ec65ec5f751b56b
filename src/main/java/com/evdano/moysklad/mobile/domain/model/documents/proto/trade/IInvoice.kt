/*
 * Mixin adding an optional planned payment moment to invoice contracts.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import java.util.Date

interface IInvoice {

    var paymentPlannedMoment: Date?
}
