package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.common.Characteristic

/**
 * Extends IAssortment directly, so it has no uom, productFolder or attributes.
 */
interface IVariant : IAssortment {
    var characteristics: List<Characteristic>?
    var product: Product?
    var things: List<String>?

    fun generateShortTitleString(): String?
}
