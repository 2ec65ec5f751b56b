/*
 * Default paging values: an offset of zero and a step of twenty.
 */
package com.evdano.moysklad.mobile.domain.utils

const val DEFAULT_START_OFFSET = 0
const val DEFAULT_PAGINATION_STEP = 20
