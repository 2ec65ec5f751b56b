/*
 * Converts each element of a list on first access and keeps the result, so later reads return the
 * stored value.
 */
package com.evdano.moysklad.mobile.domain.wrappers

import io.reactivex.functions.Function

/**
 * A read-only list over source that maps an item only when it is first read, and keeps the
 * result, so a long list is not mapped up front. The mapper must give a value for every item.
 */
class LazyList<T : Any, R : Any>(
        private val source: List<T>,
        private val mapper: Function<T, R?>
) : AbstractList<R>() {

    /**
     * Holds each mapped item at its source index, and null means not mapped yet. The array is
     * sized once, so source must keep its size.
     */
    private val mapped = arrayOfNulls<Any>(source.size)

    override val size: Int
        get() = source.size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): R {
        // The first get(2) runs mapper on source[2] and stores the result. A second get(2) returns
        // it without calling mapper. A null from mapper throws at !!.
        return mapped[index] as R?
                ?: mapper.apply(source[index])!!.also { mapped[index] = it }
    }
}
