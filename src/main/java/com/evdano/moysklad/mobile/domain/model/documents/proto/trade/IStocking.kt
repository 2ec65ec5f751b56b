/*
 * Mixin for an optional Overhead, shared by the enter, move, demand and supply contracts.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.documents.Overhead

interface IStocking{

    var overhead: Overhead?
}
