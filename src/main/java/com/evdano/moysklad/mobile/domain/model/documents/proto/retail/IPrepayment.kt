/*
 * Contract for a retail prepayment document, adding a list of linked return document references.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.retail

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface IPrepayment : IRetailPositionableDocument{

    var returnsList: List<IDocBase>
}
