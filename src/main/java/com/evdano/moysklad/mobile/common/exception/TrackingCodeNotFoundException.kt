/*
 * A tracking-code error that carries the cis string it was thrown for and passes no message.
 */
package com.evdano.moysklad.mobile.common.exception

class TrackingCodeNotFoundException(val cis: String): TrackingCodesInteractorException()
