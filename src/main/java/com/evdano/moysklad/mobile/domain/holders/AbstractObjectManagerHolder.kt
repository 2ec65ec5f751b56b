/*
 * Base holder that owns an optional ObjectManager. objectManager stays null until create builds
 * one from a list and the subclass's wrapper factory; a later create replaces it, and destroy
 * clears it.
 */
package com.evdano.moysklad.mobile.domain.holders

import com.evdano.moysklad.mobile.domain.managers.ObjectManager
import com.evdano.moysklad.mobile.domain.managers.WrapperFactory

abstract class AbstractObjectManagerHolder<T : Any> {

    var objectManager: ObjectManager<T>? = null
        private set

    fun create(list: List<T>) {
        objectManager = ObjectManager(list, createWrapperProvider())
    }

    protected abstract fun createWrapperProvider(): WrapperFactory<T>

    fun isCreated(): Boolean = objectManager != null

    fun destroy() {
        objectManager = null
    }

}
