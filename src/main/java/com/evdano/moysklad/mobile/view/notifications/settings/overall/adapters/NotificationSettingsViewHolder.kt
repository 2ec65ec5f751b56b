/*
 * Holds the title and subtitle text views of one row in the overall notification settings list.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.overall.adapters

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R

class NotificationSettingsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView? = view.findViewById(R.id.notification_settings_field_title)
    val subTitle: TextView? = view.findViewById(R.id.notification_settings_field_sub_title)
}
