/*
 * Builds ObjectWrapper values that carry the same equality, hash and apply functions. The apply
 * function defaults to a no-op.
 */
package com.evdano.moysklad.mobile.domain.managers

typealias ObjectEquals<T> = (orignal: T, second: T) -> Boolean
typealias ObjectHashCode<T> = (T) -> Int
typealias ObjectApply<T> = T.(second: T) -> Unit

class WrapperFactory<T : Any>(
    private val equals: ObjectEquals<T>,
    private val hashCode: ObjectHashCode<T>,
    private val applyValue: ObjectApply<T> = {}
) {
    fun create(value: T): ObjectWrapper<T> = ObjectWrapper(value, equals, hashCode, applyValue)
}
