/*
 * Contract for a prepayment return, holding an optional prepayment document reference that is null
 * when unset.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.retail

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface IPrepaymentReturn : IRetailPositionableDocument{

    var prepayment: IDocBase?
}
