/*
 * Sealed error base with an optional cause; the processor forwards only these to its listener.
 */
package com.evdano.mobile.atolsmart.pro

sealed class SmartProException(cause: Throwable? = null) : Throwable(cause)
