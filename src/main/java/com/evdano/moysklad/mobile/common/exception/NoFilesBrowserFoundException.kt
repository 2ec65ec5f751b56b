/*
 * A FilesException subtype with only a message, so catchers tell it apart by its class.
 */
package com.evdano.moysklad.mobile.common.exception

class NoFilesBrowserFoundException(message: String) : FilesException(message)
