package com.evdano.moysklad.mobile.data.api.dto.reports

import com.evdano.moysklad.mobile.data.api.dto.NewOrganizationTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewAccountTO

import java.math.BigDecimal

/**
 * DTO Отчета об остатках на счетах.
 */
class MoneyReportTO(
        var organization: NewOrganizationTO?,
        var account: NewAccountTO?,

        var balance: BigDecimal = BigDecimal.ZERO
)
