/*
 * A sealed Exception base: its subclasses are fixed, so a when over them needs no else branch.
 */
package com.evdano.moysklad.mobile.common.exception

sealed class FilesException(message: String) : Exception(message)
