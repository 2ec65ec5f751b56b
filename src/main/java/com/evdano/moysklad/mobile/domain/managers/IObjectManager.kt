/*
 * Declares a list that records changes made since it was loaded. It exposes the current items,
 * separate added, updated and deleted lists, and a filtered view. The refresh methods and
 * dropDeleted clear those records once the changes have been handled.
 */
package com.evdano.moysklad.mobile.domain.managers

interface IObjectManager<T: Any> {
    val current: List<T>
    val added: List<T>
    val updated: List<T>
    val deleted: List<T>
    val filtered: List<T>
    fun contains(value: T): Boolean
    fun add(value: T): Boolean
    fun update(value: T): Boolean
    fun addOrUpdate(value: T): Boolean
    fun remove(value: T): Boolean
    fun filter(filter: (T) -> Boolean)
    fun removeFilter()
    fun find(value: T): T?
    fun dropDeleted(count: Int)
    fun refreshUpdated(list: List<T>)
    fun refreshAdded(list: List<T>)
    fun refreshAddedAndUpdated(list: List<T>)
}
