/*
 * Sealed Serializable base, so the payload subclasses form a closed set and each one can be
 * serialized.
 */
package com.evdano.moysklad.mobile.common.navigation.dto

import java.io.Serializable

sealed class IntentPayload : Serializable
