/*
 * Notification channels, each paired with the raw string used for it.
 */
package com.evdano.moysklad.mobile.domain.model

enum class ChannelType(val rawChannel: String) {
    EMAIL("email"),
    PUSH("push"),
}
