/*
 * Names the kinds of action as an enum; OPEN is its single constant.
 */
package com.evdano.moysklad.mobile.common.navigation

enum class PlatformActionType {
    OPEN
}
