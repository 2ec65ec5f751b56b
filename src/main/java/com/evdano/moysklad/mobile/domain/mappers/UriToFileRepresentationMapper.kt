/*
 * Turns a wrapped content Uri into a wrapped FileRepresentation that holds the file name and the
 * Uri string. The size check runs first and throws FileIsTooLargeException with a localized
 * message. After that, a null Uri or a name that cannot be extracted both give an empty wrapper,
 * not an error.
 */
package com.evdano.moysklad.mobile.domain.mappers

import android.content.Context
import android.net.Uri

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.exception.FileIsTooLargeException
import com.evdano.moysklad.mobile.common.file.FileRepresentation
import com.evdano.moysklad.mobile.common.file.extractFilenameFromUri
import com.evdano.moysklad.mobile.common.file.isFileSizeAcceptable
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper

import io.reactivex.functions.Function
import java.io.IOException

class UriToFileRepresentationMapper(val context: Context) : Function<RxWrapper<out Uri>, RxWrapper<out FileRepresentation>> {
    @Throws(FileIsTooLargeException::class, IOException::class)
    override fun apply(uri: RxWrapper<out Uri>): RxWrapper<FileRepresentation> {
        uri.value?.apply {
            if (!isFileSizeAcceptable(context, this))
                throw FileIsTooLargeException(context.getString(R.string.documents_file_too_large_text))
        }
        return uri.value?.let {
            // Here it is the extracted file name, so the Uri string is read again from uri.value.
            extractFilenameFromUri(context, it)?.let {
                RxWrapper(FileRepresentation(it, uri.value.toString()))
            } ?: RxWrapper(null)
        } ?: RxWrapper(null)
    }
}
