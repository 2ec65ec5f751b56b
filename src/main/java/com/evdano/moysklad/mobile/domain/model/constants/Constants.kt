/*
 * Holds shared numeric limits: price cap and fraction digits, position counts per document and
 * download, and quantity caps.
 */
package com.evdano.moysklad.mobile.domain.model.constants

const val API_PRICE_AFTER_DELIMITER = 2
const val MAX_API_PRICE_VALUE = 10_000_000_000.00 // 10 billions.

const val MAX_DOC_POSITIONS_COUNT = 100
const val MAX_DOWNLOAD_POSITIONS_COUNT = 15_000

const val MAX_QUANTITY_SIZE = 1_000_000_000.0
const val PACK_MAX_QUANTITY = Double.MAX_VALUE
const val PACK_QUANTITY_FRACTION_DIGITS = 6
