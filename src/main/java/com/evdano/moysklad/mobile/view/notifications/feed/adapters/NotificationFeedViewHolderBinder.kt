/*
 * Binds notification feed rows in a RecyclerView. onCreateViewHolder inflates the
 * notification_feed_item layout and caches its title, description, date and icon views in
 * NotificationFeedViewHolder. onBind copies a NotificationVM's texts and icon into those views and
 * wires click and long-click callbacks. The item is cast to NotificationVM before anything else,
 * so only such items may be passed in; holders of any other type are left untouched.
 */
package com.evdano.moysklad.mobile.view.notifications.feed.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.notifications.feed.viewmodel.NotificationVM

class NotificationFeedViewHolderBinder : ViewHolderBinder {

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: BaseListViewModel,
        position: Int,
        listener: RecyclerViewOnClickListener?,
        longClickListener: ((Int) -> Unit)?) {

        // The cast runs before the holder check, so an item of another type throws
        // ClassCastException whatever the holder is.
        val castedItem = item as NotificationVM
        when (holder) {
            is NotificationFeedViewHolder -> {
                holder.apply {
                    view.contentDescription = castedItem.contentDescription
                    // The cached views come from findViewById and may be null, so each is reached
                    // through a safe call; each content description repeats the text just set.
                    title?.text = castedItem.title
                    title?.contentDescription = title?.text

                    description?.text = castedItem.description
                    description?.contentDescription = description?.text

                    date?.text = castedItem.date
                    image?.setImageResource(castedItem.iconId)

                    // The position is read when the click happens, not taken from the bound
                    // position argument, so it stays right after items move; NO_POSITION, during
                    // removal or pending layout, is ignored.
                    view.setOnClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            listener?.OnItemClicked(adapterPosition)
                        }
                    }
                    view.setOnLongClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            longClickListener?.invoke(adapterPosition)
                            // The long press is consumed only when a valid position was reported;
                            // otherwise false tells the system it was not handled.
                            return@setOnLongClickListener true
                        }
                        return@setOnLongClickListener false
                    }
                }
            }
        }
    }

    /**
     * Создает вью холдер элемента ленты уведомлений.
     */
    override fun onCreateViewHolder(parent: ViewGroup): NotificationFeedViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_feed_item, parent, false)

        return NotificationFeedViewHolder(v)
    }

    /**
     * The lookups run once per inflated view, so rebinding a recycled holder skips findViewById.
     */
    class NotificationFeedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val title = view.findViewById<AppCompatTextView>(R.id.notification_title)
        val description = view.findViewById<AppCompatTextView>(R.id.notification_description)
        val date = view.findViewById<AppCompatTextView>(R.id.notification_date)
        val image = view.findViewById<AppCompatImageView>(R.id.notification_type_icon)
    }
}
