/*
 * Standalone contract holding an optional reference to a retail demand document.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.retail

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface IRetailSalesReturn{

    var retailDemand: IDocBase?
}
