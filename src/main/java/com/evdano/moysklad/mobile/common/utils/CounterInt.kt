/*
 * Wraps an AtomicInteger so increments and decrements from several threads are not lost; it starts
 * at zero unless given a value.
 */
package com.evdano.moysklad.mobile.common.utils

import java.util.concurrent.atomic.AtomicInteger

class CounterInt() {
    var counter = AtomicInteger(0)

    constructor(initialValue: Int) : this() {
        counter.set(initialValue)
    }

    fun incrementCounter() {
        counter.incrementAndGet()
    }

    fun decrementCounter() {
        counter.decrementAndGet()
    }

    fun value() = counter.get()
}
