/*
 * Has one abstract method, so Java callers can implement it with a lambda.
 */
package com.evdano.moysklad.mobile.common.function

/**
 * A mapper from one value to another.
 */
interface UniFunction<T, R> {
    fun apply(t: T): R
}
