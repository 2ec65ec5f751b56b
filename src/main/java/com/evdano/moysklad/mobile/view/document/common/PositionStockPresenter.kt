package com.evdano.moysklad.mobile.view.document.common

/**
 * On duplicate keys the last item wins; an empty list gives an empty map.
 */
inline fun <T, K> List<T>.toDictionary(key: (T) -> K): Map<K, T> {
    val mutableMap = mutableMapOf<K, T>()
    forEach { mutableMap[key(it)] = it }
    return mutableMap
}
