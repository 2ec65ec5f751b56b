/*
 * Minimum gap in milliseconds between clicks that ThrottleOnClickListenerImpl accepts.
 */
@file:JvmName("ThrottleOnClickListenerImplKt")

package com.evdano.moysklad.mobile.common

const val THROTTLE_TIME = 500L
