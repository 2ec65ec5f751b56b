package com.evdano.moysklad.mobile.domain.managers

/**
 * Items are matched by the wrappers' factory-supplied equals and hashCode, not by T's own
 * equality.
 */
class ObjectManager<T: Any>(initial: List<T>,
                      private val factory: WrapperFactory<T>)
    : IObjectManager<T> {

    private val current: MutableList<ObjectWrapper<T>> = initial.map { factory.create(it) }.toMutableList()
    private val added: MutableList<ObjectWrapper<T>> = mutableListOf()
    private val updated: MutableList<ObjectWrapper<T>> = mutableListOf()
    private val deleted: MutableList<ObjectWrapper<T>> = mutableListOf()
    /**
     * filtered aliases current until filter() runs. Add, update and remove reset it to current,
     * which clears any active filter.
     */
    private var filtered: MutableList<ObjectWrapper<T>> = current

    override fun getCurrent() = current.map { it.value }

    override fun getAdded() = added.map { it.value }

    override fun getUpdated() = updated.map { it.value }

    override fun getDeleted() = deleted.map { it.value }

    override fun getFiltered() = filtered.map { it.value }

    override fun contains(value: T): Boolean {
        return current.contains(wrap(value))
    }

    override fun add(value: T): Boolean {
        if (contains(value)) return false
        val newValue = wrap(value)
        current.add(newValue)
        added.add(newValue)
        filtered = current
        return true
    }

    override fun update(value: T): Boolean {
        val updatedValue = wrap(value)
        val index = current.indexOf(updatedValue)
        if (index == -1) return false
        // An item still pending as added is replaced there and never enters updated, so a new item
        // is reported once, as added.
        if (added.indexOf(updatedValue) != -1) {
            added[added.indexOf(updatedValue)] = updatedValue
        } else {
            if (updated.indexOf(updatedValue) != -1) {
                updated[updated.indexOf(updatedValue)] = updatedValue
            } else {
                updated.add(updatedValue)
            }
        }

        current[index] = updatedValue
        filtered = current
        return true
    }

    override fun addOrUpdate(value: T): Boolean {
        // Returns false after a successful add. It returns true only when an existing item was
        // updated.
        if (!add(value)) return update(value)
        return false
    }

    override fun remove(value: T): Boolean {
        val removedValue = wrap(value)
        if (!current.remove(removedValue)) return false
        // Removing an item that was only added just forgets it. Otherwise it leaves updated and is
        // queued in deleted.
        if (!added.remove(removedValue)) {
            updated.remove(removedValue)
            deleted.add(removedValue)
        }
        filtered = current
        return true
    }

    override fun filter(filter: (T) -> Boolean) {
        filtered = current.filter { filter.invoke(it.value) }.toMutableList()
    }

    override fun find(value: T): T? {
        val searchValue = wrap(value)
        return current.find { it == searchValue }?.value
    }

    override fun removeFilter() {
        filtered = current
    }

    /**
     * Drops the first count entries: with 5 deleted and count 2, the last 3 remain. A count above
     * the size empties the list, and a negative count throws.
     */
    override fun dropDeleted(count: Int) {
        val dropped = deleted.drop(count).toMutableList()
        deleted.clear()
        deleted.addAll(dropped)
    }

    /**
     * Replaces matching current entries with the given values and clears their pending flag.
     * Values not in current are only removed from updated.
     */
    override fun refreshUpdated(list: List<T>) {
        list.forEach {
            val newValue = wrap(it)
            val index = current.indexOf(newValue)
            if (index != -1) current[index] = newValue
            updated.remove(newValue)
        }
    }

    override fun refreshAdded(list: List<T>) {
        list.forEach {
            val newValue = wrap(it)
            val index = current.indexOf(newValue)
            if (index != -1) current[index] = newValue
            added.remove(newValue)
        }
    }

    override fun refreshAddedAndUpdated(list: List<T>) {
        list.forEach {
            val newValue = wrap(it)
            val index = current.indexOf(newValue)
            if (index != -1) current[index] = newValue
            added.remove(newValue)
            updated.remove(newValue)
        }
    }

    fun hasChanges() = deleted.isNotEmpty() || added.isNotEmpty() || updated.isNotEmpty()

    fun wrap(value: T) = factory.create(value)
}
