/*
 * Helpers for content Uris picked by the user: reading the display name, comparing a Uri with an
 * attribute's stored file, guessing a MIME type from a URL extension, and checking size against a
 * 10,000,000-byte limit. The size check reads the stream itself, stopping once the limit is
 * reached.
 */
@file:JvmName("MSFileUtils")

package com.evdano.moysklad.mobile.common.file

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile
import java.io.IOException
import java.io.InputStream

const val MAX_ACCEPTABLE_FILE_SIZE = 10_000_000L // In bytes.

@Throws(IOException::class)
fun extractFilenameFromUri(context: Context, uri: Uri): String? {
    // Returns null if the resolver gives no cursor; use closes the cursor.
    return context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        cursor.moveToFirst()
        cursor.getString(index)
    }
}

fun isAttributeUriEqual(uri: Uri?, oldFile: AttributeWithFile?): Boolean {
    // Returns false when no full name is stored. A null uri never matches.
    return Uri.parse(oldFile?.fileRepresentation?.fullFileName ?: return false) == uri
}

fun getMimeTypeFromUrl(url: String?): String? {
    return url?.let { MimeTypeMap.getFileExtensionFromUrl(it) }
        ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
}

@Throws(IOException::class)
fun isFileSizeAcceptable(context: Context, uri: Uri): Boolean {
    // A 3,000,000-byte file hits EOF at 3,000,000 and passes. A 25 MB file stops at 10,000,000 or
    // more and fails, as does a file of exactly the limit.
    return try {
        // Size is counted by reading the stream up to the limit. A null stream is treated as acceptable.
        context.contentResolver.openInputStream(uri)?.use { input ->
            countBytesUpTo(input, MAX_ACCEPTABLE_FILE_SIZE)
                .let { size -> size < MAX_ACCEPTABLE_FILE_SIZE }
        } ?: true
    } catch (exception: IOException) {
        throw exception
    } catch (throwable: Throwable) {
        // Any other failure, such as a SecurityException, is wrapped, so callers handle one
        // exception type.
        throw IOException("error getting file size", throwable)
    }
}

private fun countBytesUpTo(input: InputStream, limit: Long): Long {
    val buffer = ByteArray(8192)
    var total = 0L
    // The total may overshoot the limit by up to one buffer, which is harmless because the caller
    // only compares it with the limit.
    while (total < limit) {
        val read = input.read(buffer)
        if (read < 0) break
        total += read
    }
    return total
}
