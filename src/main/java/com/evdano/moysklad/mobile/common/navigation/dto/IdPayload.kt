/*
 * Intent payload variant that wraps a single Id value.
 */
package com.evdano.moysklad.mobile.common.navigation.dto

import com.evdano.moysklad.mobile.domain.model.common.Id

data class IdPayload(val id: Id) : IntentPayload()
