/*
 * Alcohol attributes an item can carry, held as mutable properties.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

interface IAlcoholic {
    var type: String?
    var alcoholicVolume: String?
    var strength: String?
    var excise: Boolean
}
