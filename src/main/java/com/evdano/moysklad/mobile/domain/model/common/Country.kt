/*
 * Holds a country record; every property is nullable and defaults to null, so an empty instance
 * can be built and filled in later.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

import java.math.BigDecimal
import java.util.Date

class Country(

        var id: Id? = null,
        var version: BigDecimal? = null,
        var date: Date? = null,
        var name: String? = null,
        var description: String? = null,
        var code: String? = null,
        var externalCode: String? = null) : MsEntity
