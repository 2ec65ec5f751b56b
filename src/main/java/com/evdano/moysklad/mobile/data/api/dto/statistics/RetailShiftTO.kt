/*
 * One retail shift's name, state, owner and meta, with creation and close dates held as raw
 * strings.
 */
package com.evdano.moysklad.mobile.data.api.dto.statistics

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

class RetailShiftTO(
    var owner: RetailShiftOwnerTO? = null,
    var name: String? = null,
    var closeDate: String? = null,
    var created: String? = null,
    var meta: MetaTO? = null,
    var state: String? = null
)
