/*
 * Turns a list of notification settings into list rows, one per setting and in the same order, as
 * an RxJava Function. Each row takes its title from the group's toTitle text. Its subtitle either
 * says the group is off or lists where notifications go.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.overall.viewmodel

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.ChannelType
import com.evdano.moysklad.mobile.domain.model.NotificationSettings

import io.reactivex.functions.Function

class PositionNotificationSettingsVMMapper(val context: Context?) : Function<List<NotificationSettings>, List<PositionNotificationSettingsVM>> {

    companion object {
        private const val DIVIDER = ", "
    }

    @Throws(Exception::class)
    override fun apply(t: List<NotificationSettings>): List<PositionNotificationSettingsVM> {
        val list = arrayListOf<PositionNotificationSettingsVM>()
        for (settings in t) {
            list.add(map(settings))
        }
        return list
    }

    private fun map(notificationSettings: NotificationSettings): PositionNotificationSettingsVM {
        val title = notificationSettings.group.toTitle(context)
        val subTitle = StringBuilder()
        // A disabled group gets only the "empty" subtitle, and its channels are ignored.
        if (!notificationSettings.enabled) {
            subTitle.append(context?.getString(R.string.notification_settings_list_item_subtitle_empty))
        } else {
            // The feed text always comes first for an enabled group, so every channel after it is
            // preceded by the divider. For example, channels [EMAIL, PUSH] give feed text, ", ",
            // email text, ", ", push text.
            subTitle.append(context?.getString(R.string.notification_settings_list_item_subtitle_feed))
            for (channelType in notificationSettings.channels) {
                // The check only matters if nothing has been appended yet, in which case the first
                // channel gets no leading divider.
                if (subTitle.isNotEmpty()) {
                    subTitle.append(DIVIDER)
                }
                subTitle.append(when (channelType) {
                    ChannelType.EMAIL -> context?.getString(R.string.notification_settings_list_item_subtitle_email)
                    ChannelType.PUSH -> context?.getString(R.string.notification_settings_list_item_subtitle_push)
                })
            }
        }

        return PositionNotificationSettingsVM(title, subTitle.toString(), notificationSettings.group)
    }

}
