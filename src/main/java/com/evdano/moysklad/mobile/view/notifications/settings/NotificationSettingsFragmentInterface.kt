/*
 * Callbacks the notification settings fragments make on their host activity to switch between the
 * overall and per-group screens, set the title and close.
 */
package com.evdano.moysklad.mobile.view.notifications.settings

import com.evdano.moysklad.mobile.common.BaseFragmentInterface
import com.evdano.moysklad.mobile.domain.model.NotificationSettings

interface NotificationSettingsFragmentInterface: BaseFragmentInterface {
    fun openPartialNotificationSettings(index: Int, notificationSettings: ArrayList<NotificationSettings>)
    fun openOverallNotificationSettings()
    fun setTitle(s: String)
    fun closeScreen()
}
