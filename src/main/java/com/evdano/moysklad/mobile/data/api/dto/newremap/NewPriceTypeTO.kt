/*
 * Holds a price type reference: its meta link, id, name and external code, all declared non-null.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

data class NewPriceTypeTO(
    val meta: MetaTO,
    val id: String,
    val name: String,
    val externalCode: String
)
