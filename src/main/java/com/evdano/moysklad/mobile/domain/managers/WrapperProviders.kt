/*
 * Supplies preset WrapperFactory instances for three position types. Each compares two values by
 * an id and keeps the default no-op apply action.
 */
package com.evdano.moysklad.mobile.domain.managers

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

fun createDocumentPositionsWrapperProvider() = WrapperFactory(
    { original: DocumentPosition, value: DocumentPosition -> original.id == value.id },
    { it.id.hashCode() })

fun createRevisePositionWrapperProvider() = WrapperFactory(
    { original: RevisePosition, value: RevisePosition -> original.genericPosition.id == value.genericPosition.id },
    { it.genericPosition.id.hashCode() })

/**
 * Equality uses the assortment id, while the hash adds the hash code of the assortment to that of
 * its tracking codes.
 */
fun creteDocumentPositionScannerModelProvider() = WrapperFactory(
    { original: AddedAssortment<Assortment>, value: AddedAssortment<Assortment> ->
        original.assortment.id == value.assortment.id
    },
    { it.assortment.hashCode() + it.trackingCodes.hashCode() })
