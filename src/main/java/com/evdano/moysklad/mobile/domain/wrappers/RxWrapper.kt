/*
 * Holds a possibly null value in an object that can be destructured as val (v) = wrapper.
 */
package com.evdano.moysklad.mobile.domain.wrappers

class RxWrapper<T>(val value: T?) {
    operator fun component1(): T? = value

    companion object {
        @JvmStatic
        fun <T> valueOf(value: T?) = RxWrapper(value)
    }
}
