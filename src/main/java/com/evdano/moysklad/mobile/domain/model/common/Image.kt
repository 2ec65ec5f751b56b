/*
 * Describes an image by title and hrefs or by a local Uri. The Uri is transient, so writeObject
 * and readObject carry it as a string after the default fields.
 */
package com.evdano.moysklad.mobile.domain.model.common

import android.net.Uri

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.Date

class Image(
        var title: String?,
        var filename: String?,
        var miniatureHref: String?,
        var tinyHref: String?,
        var updated: Date?,
        @Transient var uri: Uri?,
        var id: Id?
) : Serializable {

    val isFromFile: Boolean
        get() = uri != null

    /**
     * readObject must read back in this same order: the default fields first, then the string or
     * null.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(uri?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        uri = (input.readObject() as String?)?.let { Uri.parse(it) }
    }
}
