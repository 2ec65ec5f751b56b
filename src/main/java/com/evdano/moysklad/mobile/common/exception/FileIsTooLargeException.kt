/*
 * A FilesException subtype that only passes its message up to Exception.
 */
package com.evdano.moysklad.mobile.common.exception

class FileIsTooLargeException(message: String) : FilesException(message)
