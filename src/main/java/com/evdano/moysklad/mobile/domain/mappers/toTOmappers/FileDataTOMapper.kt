/*
 * Builds an upload payload for a file: reads the bytes behind its URI through the content
 * resolver, Base64-encodes them without line breaks and pairs them with the file name.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import android.content.Context
import android.net.Uri
import android.util.Base64

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.file.FileRepresentation
import com.evdano.moysklad.mobile.data.api.dto.file.FileDataTO

import java.io.FileNotFoundException

class FileDataTOMapper(val context: Context) {
    fun apply(fileRepresentation: FileRepresentation): FileDataTO {
        // A null fullFileName and a null stream from the resolver both end in
        // FileNotFoundException with the localized not-found text.
        val base64Data = fileRepresentation.fullFileName?.let {
            context.contentResolver.openInputStream(Uri.parse(it))?.use { input -> Base64.encodeToString(input.readBytes(), Base64.NO_WRAP) }
        } ?: throw FileNotFoundException(context.getString(R.string.documents_file_not_found_text))
        val fileName = fileRepresentation.fileName
        return FileDataTO(name = fileName, content = base64Data)
    }
}
