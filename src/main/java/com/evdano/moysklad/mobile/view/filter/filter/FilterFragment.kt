package com.evdano.moysklad.mobile.view.filter.filter

/**
 * Distinct codes so returned results can be told apart.
 */
const val REQUEST_ASSORTMENT_TYPE = 16
const val REQUEST_DOCUMENT_TYPES = 17
const val REQUEST_COUNTERPARTY_TYPES = 18
