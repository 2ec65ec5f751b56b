/*
 * Run a block only when the receiver is true, or only when it is false; the block's result is
 * dropped.
 */
package com.evdano.moysklad.mobile.common.extensions

inline fun <T> Boolean.ifTrue(block: () -> T) {
    if (this) block()
}

inline fun <T> Boolean.ifFalse(block: () -> T) {
    if (!this) block()
}
