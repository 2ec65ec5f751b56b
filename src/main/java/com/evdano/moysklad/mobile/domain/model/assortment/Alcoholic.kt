/*
 * Holds optional alcohol details for an assortment item (excise flag, type, strength and volume),
 * all nullable, settable by constructor or later, and Serializable.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import java.io.Serializable
import java.math.BigDecimal

class Alcoholic: Serializable {

    var excise: Boolean? = null

    var type: BigDecimal? = null

    var strength: BigDecimal? = null

    var volume: BigDecimal? = null

    constructor(excise: Boolean? = null, type : BigDecimal? = null, strength: BigDecimal? = null, volume: BigDecimal? = null) {
        this.excise = excise
        this.type = type
        this.strength = strength
        this.volume = volume
    }
}
