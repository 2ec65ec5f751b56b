/*
 * PayLoad subclass that also carries the EntityType of the chosen entry.
 */
package com.evdano.moysklad.mobile.domain.model.filters

import com.evdano.moysklad.mobile.domain.model.EntityType

class MultiSelectPayLoad(
        refValue: String,
        displayName: String,
        val entityType: EntityType
) : PayLoad(refValue, displayName)
