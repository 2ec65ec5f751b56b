/*
 * Base holder keeping one mutable list in a nullable, publicly settable state field.
 */
package com.evdano.moysklad.mobile.domain.holders

abstract class AbstractListHolder<T> {

    var state: MutableList<T>? = null
}
