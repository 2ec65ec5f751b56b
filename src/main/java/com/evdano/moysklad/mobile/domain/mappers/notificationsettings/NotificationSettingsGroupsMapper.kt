/*
 * Turns the server's grouped notification settings into a flat list of domain
 * NotificationSettings, one per group. apply reads seven fixed sub-objects of groups and passes
 * each one's enabled flag and raw channel strings to createNotificationSettings.
 * stringListToEnumSet turns those strings into an EnumSet of ChannelType. The class holds no state
 * and fits RxJava's Function, so it can be passed straight to map.
 */
package com.evdano.moysklad.mobile.domain.mappers.notificationsettings

import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.NotificationSettingsGroupsTO
import com.evdano.moysklad.mobile.domain.model.ChannelType
import com.evdano.moysklad.mobile.domain.model.NotificationGroupType
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import io.reactivex.functions.Function
import java.util.EnumSet

class NotificationSettingsGroupsMapper : Function<NotificationSettingsGroupsTO, List<NotificationSettings>> {
    override fun apply(settingsGroupsTO: NotificationSettingsGroupsTO): List<NotificationSettings> {
        val notificationSettingsList = mutableListOf<NotificationSettings>()

        val groupsTO = settingsGroupsTO.groups

        // The result always has seven entries in this order: customer order, retail, task, data
        // exchange, invoice, stock, script. No group is skipped, even when it is disabled.
        notificationSettingsList.add(
            createNotificationSettings(
                NotificationGroupType.CustomerOrder,
                groupsTO.customerOrder.isEnabled,
                groupsTO.customerOrder.channels
            )
        )

        notificationSettingsList.add(
            createNotificationSettings(
                NotificationGroupType.Retail,
                groupsTO.retail.isEnabled,
                groupsTO.retail.channels
            )
        )

        notificationSettingsList.add(
            createNotificationSettings(
                NotificationGroupType.Task,
                groupsTO.task.isEnabled,
                groupsTO.task.channels
            )
        )

        notificationSettingsList.add(
            createNotificationSettings(
                NotificationGroupType.DataExchange,
                groupsTO.dataExchange.isEnabled,
                groupsTO.dataExchange.channels
            )
        )

        notificationSettingsList.add(
            createNotificationSettings(
                NotificationGroupType.Invoice,
                groupsTO.invoice.isEnabled,
                groupsTO.invoice.channels
            )
        )

        notificationSettingsList.add(
            createNotificationSettings(
                NotificationGroupType.Stock,
                groupsTO.stock.isEnabled,
                groupsTO.stock.channels
            )
        )

        // The DTO field is named scripts while the domain group is Script;
        // NotificationSettingsTOGroupsMapper writes it back under the same pairing.
        notificationSettingsList.add(
            createNotificationSettings(
                NotificationGroupType.Script,
                groupsTO.scripts.isEnabled,
                groupsTO.scripts.channels
            )
        )

        return notificationSettingsList
    }

    /**
     * Wraps one group's flag and channels into the domain model, converting the channel strings on
     * the way.
     */
    private fun createNotificationSettings(
        entity: NotificationGroupType,
        enabled: Boolean,
        channels: List<String>
    ): NotificationSettings =
        NotificationSettings(
            entity,
            enabled,
            stringListToEnumSet(channels)
        )

    // Any channel other than push is treated as e-mail
    private fun stringListToEnumSet(list: List<String>): EnumSet<ChannelType> {
        // Starts empty, so an empty channel list gives an empty set rather than a default channel.
        val enumSet = EnumSet.noneOf(ChannelType::class.java)
        list.forEach {
            // Duplicates collapse in the set: [PUSH.rawChannel, "a", "b"] gives {PUSH, EMAIL},
            // because both other strings become the same EMAIL entry.
            enumSet.add(
                if (it == ChannelType.PUSH.rawChannel) {
                    ChannelType.PUSH
                } else {
                    ChannelType.EMAIL
                }
            )
        }
        // A new mutable set is built on every call, so callers do not share it.
        return enumSet
    }
}
