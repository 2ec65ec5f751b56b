package com.evdano.moysklad.mobile.view.notifications.settings.overall.viewmodel

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.NotificationGroupType

/**
 * Gives the localized list title for a notification group. The when is an expression with no else
 * branch, so it must cover every group type, and a new group type needs a branch here. With a null
 * context every branch yields null, and the elvis turns that into an empty title.
 */
fun NotificationGroupType.toTitle(context: Context?): String {
    return when (this) {
        NotificationGroupType.Stock -> context?.getString(R.string.notification_settings_list_item_stock)
        NotificationGroupType.CustomerOrder -> context?.getString(R.string.notification_settings_list_item_custom_order)
        NotificationGroupType.Invoice -> context?.getString(R.string.notification_settings_list_item_invoice)
        NotificationGroupType.Retail -> context?.getString(R.string.notification_settings_list_item_retail)
        NotificationGroupType.Task -> context?.getString(R.string.notification_settings_list_item_task)
        NotificationGroupType.DataExchange -> context?.getString(R.string.notification_settings_list_item_data_exchange)
        NotificationGroupType.Script -> context?.getString(R.string.notification_settings_list_item_script)
    } ?: ""
}
