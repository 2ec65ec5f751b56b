/*
 * A TrackingCodesInteractorException that exposes the scanned cis string so handlers can report
 * it.
 */
package com.evdano.moysklad.mobile.common.exception

class NotTrackingCodeScannedException(val cis: String): TrackingCodesInteractorException()
