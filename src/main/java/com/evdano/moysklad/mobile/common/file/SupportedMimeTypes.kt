/*
 * MIME filters for the file chooser: any type, or images only.
 */
package com.evdano.moysklad.mobile.common.file

enum class SupportedMimeTypes(val stringValue: String) {
    GENERAL_MIME_TYPE("*/*"),
    IMAGE_MIME_TYPE("image/*")
}
