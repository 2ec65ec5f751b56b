/*
 * Callback that EndListScrollListener invokes when a list reaches its end.
 */
package com.evdano.moysklad.mobile.common.recyclers

interface IEndListListener {
    fun onListEnd()
}
