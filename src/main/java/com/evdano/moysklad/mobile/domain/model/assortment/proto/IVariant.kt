/*
 * A variant holds characteristics and a link to a Product, plus things and a short-title
 * generator.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.common.Characteristic

interface IVariant : IAssortment {
    var characteristics: MutableList<Characteristic>?
    var product: Product?
    var things: MutableList<String>?

    fun generateShortTitleString(): String?
}
