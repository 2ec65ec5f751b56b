/*
 * Immutable display data for one feed row, built by NotificationVMMapper and shown by
 * NotificationFeedViewHolderBinder.
 */
package com.evdano.moysklad.mobile.view.notifications.feed.viewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

class NotificationVM(val title: String,
                     val description: String,
                     val date: String,
                     val iconId: Int,
                     val contentDescription: String) : BaseListViewModel
