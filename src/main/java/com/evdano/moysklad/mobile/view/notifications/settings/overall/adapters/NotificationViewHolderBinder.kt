/*
 * Creates notification settings rows and fills them from list items. onCreateViewHolder inflates
 * the row layout and wraps it in NotificationSettingsViewHolder. onBind copies the title and
 * subtitle of a PositionNotificationSettingsVM into that holder, sets accessibility text and
 * forwards row clicks by position. A holder or item of any other type is skipped or leaves the
 * texts null, with no exception.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.overall.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.notifications.settings.overall.viewmodel.PositionNotificationSettingsVM

class NotificationViewHolderBinder : ViewHolderBinder {
    override fun onBind(holder: RecyclerView.ViewHolder, item: BaseListViewModel, position: Int, listener: RecyclerViewOnClickListener?, longClickListener: ((Int) -> Unit)?) {
        (holder as? NotificationSettingsViewHolder)?.apply {
            title?.text = (item as? PositionNotificationSettingsVM)?.title
            subTitle?.text = (item as? PositionNotificationSettingsVM)?.subTitle

            // The row reads as one accessibility node built from both texts, joined with no
            // separator.
            view.contentDescription = "${this.title?.text}${this.subTitle?.text}"
            this.title?.contentDescription = this.title?.text
            // The click reports the position captured at bind time, so the listener has to resolve
            // it against the list as it stood then.
            view.setOnClickListener { listener?.OnItemClicked(position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): NotificationSettingsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notification_settings_item, parent, false)

        return NotificationSettingsViewHolder(view)
    }
}
