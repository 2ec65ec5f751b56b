/*
 * Single query for whether the implementer is in the foreground.
 */
package com.evdano.moysklad.mobile.common

interface Foregroundable {
    fun isForeground(): Boolean
}
