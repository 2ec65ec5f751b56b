/*
 * Outgoing payment: bank accounts from IPayment plus an optional expense item.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.monetary

interface IPaymentOut : IPayment, IOutgoing
