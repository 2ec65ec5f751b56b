/*
 * Scanner failure with no data; as a plain class, instances compare by identity.
 */
package com.evdano.moysklad.mobile.domain.exceptions

class ScannedSameCodeException : AssortmentScannerException()
