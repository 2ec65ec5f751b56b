/*
 * Sealed MsEntity base, so every subtype is known at compile time.
 */
package com.evdano.moysklad.mobile.domain.model.documents.positions

import com.evdano.moysklad.mobile.domain.model.MsEntity

sealed class PositionExtras : MsEntity
