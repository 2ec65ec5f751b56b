/*
 * Holds an in-memory list of scanned assortments. A repeated scan of a matching item is merged
 * into its existing entry instead of being appended. The wrapper factory passed in by each
 * subclass supplies the matching and merging rules. The list is null until the first add and again
 * after reset.
 */
package com.evdano.moysklad.mobile.data.managers

import com.evdano.moysklad.mobile.domain.managers.ObjectWrapper
import com.evdano.moysklad.mobile.domain.managers.WrapperFactory
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

import java.math.BigDecimal

abstract class AbstractAssortmentScannedManager<T>(private val factory: WrapperFactory<AddedAssortment<T>>) :
    IAssortmentScannedManager<T> {

    private var addedAssortments: MutableList<ObjectWrapper<AddedAssortment<T>>>? = null

    override fun add(addedAssortment: AddedAssortment<T>) {
        if (addedAssortments == null) {
            addedAssortments = mutableListOf()
        }

        val index = indexOf(addedAssortment)

        if (index == NOT_FOUND_INDEX) {
            addedAssortments?.add(factory.create(addedAssortment))
        } else {
            addedAssortments?.forEachIndexed { i, wrapper ->
                if (i == index) {
                    wrapper.apply(addedAssortment)
                }
            }
        }
    }

    override fun contains(value: T): Boolean {
        // Quantity takes no part in matching when the factory's equality ignores it, as it does in
        // ReviseAssortmentsScannedManager.
        return indexOf(AddedAssortment(value, BigDecimal.ONE)) != NOT_FOUND_INDEX
    }

    override fun getScannedAssortments(): List<AddedAssortment<T>>? {
        return addedAssortments?.map { it.value }
    }

    override fun reset() {
        addedAssortments = null
    }

    /**
     * Compares a fresh wrapper of the argument against each stored wrapper and returns the first
     * matching position. It returns -1 when nothing matches or the list is null.
     */
    private fun indexOf(assortment: AddedAssortment<T>): Int {
        addedAssortments?.forEachIndexed { i, addedAssortment ->
            if (addedAssortment == factory.create(assortment)) {
                return i
            }
        }

        return NOT_FOUND_INDEX
    }

    private companion object {
        private const val NOT_FOUND_INDEX = -1
    }

}
