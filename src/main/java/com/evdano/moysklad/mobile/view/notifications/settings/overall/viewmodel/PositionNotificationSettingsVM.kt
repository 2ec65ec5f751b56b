/*
 * Holds one row of the overall settings list: display title, subtitle and the group it opens.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.overall.viewmodel

import com.evdano.moysklad.mobile.domain.model.NotificationGroupType
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

class PositionNotificationSettingsVM(
        val title: String,
        val subTitle: String,
        val group: NotificationGroupType
) : BaseListViewModel {
}
