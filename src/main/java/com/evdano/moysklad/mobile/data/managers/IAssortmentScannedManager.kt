/*
 * Declares how scanned assortments are added, looked up by value, read back and cleared.
 */
package com.evdano.moysklad.mobile.data.managers

import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment

interface IAssortmentScannedManager<T> {
    fun add(addedAssortment: AddedAssortment<T>)
    fun contains(value: T): Boolean
    fun getScannedAssortments(): List<AddedAssortment<T>>?
    fun reset()
}
