/*
 * Carries a revise screen's document id, optional store and currency, and document position count,
 * as one Serializable object.
 */
package com.evdano.moysklad.mobile.view.revise.bundle

import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id

import java.io.Serializable

data class ReviseBundle (
    val documentId: Id,
    val storeId: Id?,
    val documentPositionsCount: Int,
    val documentCurrency: Currency?
): Serializable
