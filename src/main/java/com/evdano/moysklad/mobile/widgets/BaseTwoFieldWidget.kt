package com.evdano.moysklad.mobile.widgets

/**
 * Zero tells Android not to apply any default style attribute.
 */
private const val DEFAULT_STYLE = 0
