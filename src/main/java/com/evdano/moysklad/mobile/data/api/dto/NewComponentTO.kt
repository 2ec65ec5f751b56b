package com.evdano.moysklad.mobile.data.api.dto

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewAssortmentTO
import java.math.BigDecimal

/**
 * Используйте NewerComponentTO
 */
@Deprecated("use NewerComponentTO")
data class NewComponentTO(
    val accountId: String?,
    val quantity: BigDecimal = BigDecimal.ZERO,
    val assortment: NewAssortmentTO?,
    val meta: MetaTO?,
    val id: String?)
