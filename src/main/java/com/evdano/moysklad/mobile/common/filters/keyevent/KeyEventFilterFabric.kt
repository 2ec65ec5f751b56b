/*
 * Only a PDT launch gets a filter, the Atol one. Otherwise callers receive null and must handle
 * it.
 */
@file:JvmName("KeyEventFilterFabric")

package com.evdano.moysklad.mobile.common.filters.keyevent

fun provideDefaultKeyEventFilter(isPdtLaunch: Boolean): IKeyEventFilter? {
    return when {
        isPdtLaunch -> AtolKeyEventFilter()
        else -> null
    }
}
