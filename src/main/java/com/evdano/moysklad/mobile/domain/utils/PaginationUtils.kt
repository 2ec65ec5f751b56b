package com.evdano.moysklad.mobile.domain.utils

/**
 * Последний ли это батч пагинации
 */
fun <T> isLastBatch(list: List<T>): Boolean = list.size < 20

/**
 * A page of 20 is assumed. Exactly 20 items means another request, which may come back empty.
 */
fun isLastBatch(itemLoadCount: Int): Boolean = itemLoadCount < 20
