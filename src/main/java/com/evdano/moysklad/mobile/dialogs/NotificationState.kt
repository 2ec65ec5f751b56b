/*
 * States EditNotificationDialog uses to pick the mute row's label and icon, or to hide the row.
 */
package com.evdano.moysklad.mobile.dialogs

enum class NotificationState {
    MUTE, UNMUTE, UNKNOWN
}
