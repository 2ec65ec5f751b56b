/*
 * Serializable file reference; a file counts as remote only when its href is non-empty.
 */
package com.evdano.moysklad.mobile.common.file

import java.io.Serializable

data class FileRepresentation @JvmOverloads constructor(val fileName: String, val fullFileName: String? = null, val href: String? = null) : Serializable {
    val isRemoteFile get() = !href.isNullOrEmpty()
}
