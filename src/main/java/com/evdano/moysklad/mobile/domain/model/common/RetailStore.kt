/*
 * Mutable point-of-sale record filled after construction; without an equals override, two stores
 * compare only by identity.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

/**
 * A point of sale with its environment and sync state; every field starts null.
 */
class RetailStore : MsEntity {
    var id: Id? = null
    var name: String? = null
    var environment: Environment? = null
    var syncState: SyncState? = null
}
