/*
 * Gson-mapped image record with a file name, size, meta, tiny and miniature links, a title, an
 * update time and an untagged content string. A companion helper turns a Bitmap into single-line
 * Base64 JPEG text.
 */
package com.evdano.moysklad.mobile.data.api.dto.image

import android.graphics.Bitmap
import android.util.Base64

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

import java.io.ByteArrayOutputStream

import kotlin.jvm.JvmStatic

data class ImageTO(
    @SerializedName("filename")
    var filename: String? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("meta")
    var meta: MetaTO? = null,
    @SerializedName("tiny")
    val tiny: TinyTO? = null,
    @SerializedName("miniature")
    val miniature: MiniatureTO? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("updated")
    val updated: String? = null,
    var content: String? = null
) {

    companion object Helper {
        @JvmStatic
        fun getEncoded64ImageStringFromBitmap(bitmap: Bitmap): String {
            val stream = ByteArrayOutputStream()
            // The image is saved as lossy JPEG at quality 70 whatever its source format. JPEG has
            // no alpha channel, so transparency is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)
            // NO_WRAP keeps the Base64 output free of line breaks.
            return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        }
    }
}
