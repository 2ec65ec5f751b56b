package com.evdano.moysklad.mobile.domain.model.common

import android.net.Uri

import java.io.Serializable
import java.util.Date

class Image(
        var title: String?,
        var filename: String?,
        var miniatureHref: String?,
        var tinyHref: String?,
        var updated: Date?,
        var uri: Uri?,
        var id: Id?
) : Serializable {

    /**
     * True whenever uri is set, regardless of the href fields.
     */
    val isFromFile: Boolean
        get() = uri != null
}
