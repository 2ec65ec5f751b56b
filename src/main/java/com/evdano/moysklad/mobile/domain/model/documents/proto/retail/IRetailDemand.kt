/*
 * Standalone contract, not extending the document interfaces, for prepayment cash and non-cash
 * amounts and a list of return references.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.retail

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

import java.math.BigDecimal

interface IRetailDemand{

    var prepaymentCash: BigDecimal

    var prepaymentNoCash: BigDecimal

    var returnList: List<IDocBase>
}
