/*
 * A sealed, message-less root for the cis and gtin errors, so a when over them can be exhaustive.
 */
package com.evdano.moysklad.mobile.common.exception

sealed class TrackingCodesInteractorException : Exception()
