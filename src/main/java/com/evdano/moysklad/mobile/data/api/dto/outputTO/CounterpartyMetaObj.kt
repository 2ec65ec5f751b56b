/*
 * Wraps one MetaObjectTO, which Gson reads from the JSON key named counterparty.
 */
package com.evdano.moysklad.mobile.data.api.dto.outputTO

import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO

class CounterpartyMetaObj(
    val counterparty: MetaObjectTO
)
