package com.evdano.moysklad.mobile.common.function

/**
 * lazy without synchronization: for values only touched from one thread.
 */
fun <T> lazyThreadUnsafe(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
