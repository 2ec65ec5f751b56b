/*
 * Classifies the device from Build.MODEL and Build.DEVICE and exposes the result and a camera flag
 * to Java through DeviceUtils.
 */
package com.evdano.mobile.atolsmart.utils

import android.os.Build
import com.evdano.mobile.atolsmart.DeviceType

val DEVICE_TYPE = getDeviceType(Build.MODEL, Build.DEVICE)

fun DeviceType.isAtolSmartDevice() = this != DeviceType.STANDARD

fun getDeviceType(buildModel: String?, buildDevice: String?): DeviceType {
    // Picks the first type in declaration order whose device substrings all occur, or whose model
    // substrings all occur, ignoring case. A null string matches nothing. If no type matches, the
    // result is STANDARD.
    return DeviceType.values().find { type ->
        type.buildDeviceContains.all { buildDevice?.contains(it, true) ?: false }
                || type.buildModelContains.all { buildModel?.contains(it, true) ?: false }
    } ?: DeviceType.STANDARD
}

var isCameraPresent = false

/**
 * The callers reach these values as static members of DeviceUtils, from Kotlin and Java alike.
 */
object DeviceUtils {
    @JvmField
    val DEVICE_TYPE = com.evdano.mobile.atolsmart.utils.DEVICE_TYPE

    @JvmStatic
    fun getDEVICE_TYPE() = DEVICE_TYPE

    @JvmStatic
    fun isAtolSmartDevice(deviceType: DeviceType) = deviceType.isAtolSmartDevice()

    @JvmStatic
    fun isCameraPresent() = isCameraPresent
}
