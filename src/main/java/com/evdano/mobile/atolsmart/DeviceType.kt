/*
 * Lists the handled device kinds, each with a display name, a PDT flag and lists of device and
 * model strings; STANDARD has empty lists.
 */
package com.evdano.mobile.atolsmart

enum class DeviceType(
    val displayName: String,
    val isPdt: Boolean,
    val buildDeviceContains: List<String>,
    val buildModelContains: List<String>,
) {
    ATOL_SMART_PRO("Atol SMART.Pro", true, listOf("t200"), listOf("Smart.Pro")),
    ATOL_SMART_LITE("Atol SMART.Lite", true, listOf("atol", "smart"), listOf("Smart.Lite")),
    STANDARD("STANDARD", false, emptyList(), emptyList())
}
