/*
 * ifDebug gives null outside debug builds, and takeAll copies the list before clearing it.
 */
package com.evdano.moysklad.mobile.common.extensions

import com.evdano.moysklad.mobile.BuildConfig

inline fun <T> T.ifDebug(): T? = if (BuildConfig.DEBUG) this else null

inline fun <V> List<V>.toImmutable(): List<V> = this

fun <T> MutableList<T>.takeAll(): List<T> = this.toList().also { this.clear() }
