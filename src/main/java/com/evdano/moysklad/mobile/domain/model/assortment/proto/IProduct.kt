/*
 * Adds weighing, serial tracking, packs, minimum balance and alcohol data to the material-good
 * fields.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.assortment.Alcoholic
import com.evdano.moysklad.mobile.domain.model.common.Pack

import java.math.BigDecimal

interface IProduct : IMaterialGood {
    var weighed: Boolean
    var things: List<String>?
    var packs: List<Pack>?
    var isSerialTrackable: Boolean
    /**
     * Nullable, so an unset minimum balance differs from zero.
     */
    var minimumBalance: BigDecimal?
    var modificationsCount: BigDecimal?
    var alcoholic: Alcoholic?
}
