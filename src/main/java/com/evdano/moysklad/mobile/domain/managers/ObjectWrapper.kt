/*
 * Gives an item equality, hashing and in-place update through supplied functions, so that lists of
 * wrappers match items by those rules. equals requires the other object to be a wrapper whose
 * value has exactly the same runtime class, so a subclass instance never equals a parent-class
 * one. apply passes the current and the new value to applyValue.
 */
package com.evdano.moysklad.mobile.domain.managers

class ObjectWrapper<T: Any>(val value: T,
                            private val equals: (T, T) -> Boolean,
                            private val hashCode: (T) -> Int,
                            private val applyValue: (T, T) -> Unit) {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if ((other as? ObjectWrapper<*>)?.value?.javaClass == value.javaClass) {
            return equals.invoke(value, (other as ObjectWrapper<T>).value)
        }
        return false
    }

    override fun hashCode(): Int {
        return hashCode.invoke(value)
    }

    fun apply(newValue: T) {
        applyValue(value, newValue)
    }
}
