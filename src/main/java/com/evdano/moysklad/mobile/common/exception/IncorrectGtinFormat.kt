/*
 * A tracking-code error that holds the raw cis string it was raised for and has no message.
 */
package com.evdano.moysklad.mobile.common.exception

class IncorrectGtinFormat(val cis: String): TrackingCodesInteractorException()
