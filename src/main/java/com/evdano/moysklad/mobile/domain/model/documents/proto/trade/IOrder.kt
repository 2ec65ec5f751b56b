/*
 * Mixin adding an optional planned delivery moment, shared by the purchase and customer order
 * contracts.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import java.util.Date

interface IOrder {

    var deliveryPlannedMoment: Date?
}
