/*
 * Incoming payment: bank accounts from IPayment plus incoming number and date.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.monetary

import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming

interface IPaymentIn : IPayment, IIncoming
