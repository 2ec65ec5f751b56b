/*
 * Holds one component entry whose five properties all accept null and have no defaults, so each
 * call must pass every one.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.math.BigDecimal

data class NewerComponentTO(
        val accountId: String?,
        val quantity: BigDecimal?,
        val assortment: NewerAssortmentTO?,
        val meta: MetaTO?,
        val id: String?
)
