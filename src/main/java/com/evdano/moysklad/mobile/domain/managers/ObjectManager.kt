/*
 * Tracks edits to a list by wrapping each item through the factory; wrappers match items with the
 * equals and hashCode functions they carry. add, update and remove keep currentList and the change
 * lists consistent. An item added and then edited stays only in added, and removing an added item
 * leaves no record. Removing a loaded item moves it to deleted. Each of these changes resets
 * filteredList to currentList, so an active filter must be applied again.
 */
package com.evdano.moysklad.mobile.domain.managers

class ObjectManager<T: Any>(initial: List<T>,
                      private val factory: WrapperFactory<T>)
    : IObjectManager<T> {

    private val currentList: MutableList<ObjectWrapper<T>> = initial.map { factory.create(it) }.toMutableList()
    private val addedList: MutableList<ObjectWrapper<T>> = mutableListOf()
    private val updatedList: MutableList<ObjectWrapper<T>> = mutableListOf()
    private val deletedList: MutableList<ObjectWrapper<T>> = mutableListOf()
    /**
     * Starts as the same list object as currentList, so the view follows every change until filter
     * replaces it with a copy.
     */
    private var filteredList: MutableList<ObjectWrapper<T>> = currentList

    override val current get() = currentList.map { it.value }

    override val added get() = addedList.map { it.value }

    override val updated get() = updatedList.map { it.value }

    override val deleted get() = deletedList.map { it.value }

    override val filtered get() = filteredList.map { it.value }

    override fun contains(value: T): Boolean {
        return currentList.contains(wrap(value))
    }

    override fun add(value: T): Boolean {
        // Matching uses wrapper equality, so a duplicate is rejected with false.
        if (contains(value)) return false
        val newValue = wrap(value)
        currentList.add(newValue)
        addedList.add(newValue)
        filteredList = currentList
        return true
    }

    override fun update(value: T): Boolean {
        val updatedValue = wrap(value)
        val index = currentList.indexOf(updatedValue)
        if (index == -1) return false
        // An item still in addedList gets its newer version there and is not also listed as
        // updated.
        if (addedList.indexOf(updatedValue) != -1) {
            addedList[addedList.indexOf(updatedValue)] = updatedValue
        } else {
            if (updatedList.indexOf(updatedValue) != -1) {
                updatedList[updatedList.indexOf(updatedValue)] = updatedValue
            } else {
                updatedList.add(updatedValue)
            }
        }

        // The new object replaces the stored one instead of being applied to it in place.
        currentList[index] = updatedValue
        filteredList = currentList
        return true
    }

    override fun addOrUpdate(value: T): Boolean {
        if (!add(value)) return update(value)
        return false
    }

    override fun remove(value: T): Boolean {
        val removedValue = wrap(value)
        if (!currentList.remove(removedValue)) return false
        // Example: load [A], add B, remove B, and deleted stays empty; remove A, and deleted
        // becomes [A].
        if (!addedList.remove(removedValue)) {
            updatedList.remove(removedValue)
            deletedList.add(removedValue)
        }
        filteredList = currentList
        return true
    }

    override fun filter(filter: (T) -> Boolean) {
        // Keeps a copy of the matching wrappers, so later changes are not reflected until the
        // filter is applied again or removed.
        filteredList = currentList.filter { filter.invoke(it.value) }.toMutableList()
    }

    override fun find(value: T): T? {
        val searchValue = wrap(value)
        return currentList.find { it == searchValue }?.value
    }

    override fun removeFilter() {
        filteredList = currentList
    }

    override fun dropDeleted(count: Int) {
        // Drops the first count entries. For example, three deletions with count 2 keep only the
        // third, and a count of the size or more empties the list; a negative count makes drop
        // throw IllegalArgumentException.
        val dropped = deletedList.drop(count).toMutableList()
        deletedList.clear()
        deletedList.addAll(dropped)
    }

    override fun refreshUpdated(list: List<T>) {
        // Stores the given versions and clears their updated marks. Items not found in currentList
        // are only removed from updatedList, and an active filtered copy keeps the old objects.
        list.forEach {
            val newValue = wrap(it)
            val index = currentList.indexOf(newValue)
            if (index != -1) currentList[index] = newValue
            updatedList.remove(newValue)
        }
    }

    override fun refreshAdded(list: List<T>) {
        list.forEach {
            val newValue = wrap(it)
            val index = currentList.indexOf(newValue)
            if (index != -1) currentList[index] = newValue
            addedList.remove(newValue)
        }
    }

    override fun refreshAddedAndUpdated(list: List<T>) {
        list.forEach {
            val newValue = wrap(it)
            val index = currentList.indexOf(newValue)
            if (index != -1) currentList[index] = newValue
            addedList.remove(newValue)
            updatedList.remove(newValue)
        }
    }

    /**
     * True while any of the added, updated or deleted lists holds an entry.
     */
    fun hasChanges() = deletedList.isNotEmpty() || addedList.isNotEmpty() || updatedList.isNotEmpty()

    fun wrap(value: T) = factory.create(value)
}
