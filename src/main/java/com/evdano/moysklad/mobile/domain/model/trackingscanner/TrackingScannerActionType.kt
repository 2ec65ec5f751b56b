/*
 * Scanner mode, add or delete; Serializable so TrackingScannerBundle can hold it.
 */
package com.evdano.moysklad.mobile.domain.model.trackingscanner

import java.io.Serializable

enum class TrackingScannerActionType : Serializable {
    ADD,
    DELETE
}
