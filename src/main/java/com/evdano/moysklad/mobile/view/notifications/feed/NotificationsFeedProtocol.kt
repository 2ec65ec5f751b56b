/*
 * Defines the contract between the notification feed screen and its presenter. The presenter takes
 * user actions such as long click, the settings menu, mute and delete. The view exposes
 * navigation, the mute dialog and list-change callbacks.
 */
package com.evdano.moysklad.mobile.view.notifications.feed

import android.content.Intent

import com.evdano.moysklad.mobile.dialogs.NotificationState
import com.evdano.moysklad.mobile.view.base.baselist.BaseListView
import com.evdano.moysklad.mobile.view.base.baselist.IBaseListPresenter

interface NotificationsFeedProtocol {

    interface NotificationFeedPresenter : IBaseListPresenter {

        fun onItemLongClicked(position: Int)

        fun onSettingsMenuClicked()

        fun onActionMute(type: String?, firebaseType: String?)

        /**
         * A null position is ignored by the presenter.
         */
        fun onActionDelete(position: Int?)

    }

    interface NotificationFeedView : BaseListView {

        fun startIntent(intent: Intent)

        fun showSwipeRefresh()

        fun hideSwipeRefresh()

        fun onItemRemoved(position: Int)

        fun onItemRangeChange(offset: Int, count: Int)
        fun notifyListCleared()

        /**
         * type carries the group name, which the view hands back to onActionMute.
         */
        fun openNotificationDialog(type: String, position: Int, notificationState: NotificationState, firebaseType: String)

        fun openNotificationsSettings()

        /**
         * Defaults to a no-op; the presenter shows the end of the list through showProgressUi
         * instead.
         */
        override fun lastBatch(isLast: Boolean) = Unit
    }

}
