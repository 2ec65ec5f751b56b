/*
 * Built like IdPayload but a separate type, so a when over IntentPayload can tell the two apart.
 */
package com.evdano.moysklad.mobile.common.navigation.dto

import com.evdano.moysklad.mobile.domain.model.common.Id

data class TaskBindingIdPayload(val id: Id) : IntentPayload()
