/*
 * A tracking-code error that carries the cis string it concerns; its message is always null.
 */
package com.evdano.moysklad.mobile.common.exception

class TrackingCodeAlreadyPresentedException(val cis: String): TrackingCodesInteractorException()
