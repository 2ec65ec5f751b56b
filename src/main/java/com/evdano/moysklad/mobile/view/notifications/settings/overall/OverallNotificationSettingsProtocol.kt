/*
 * Contract between the overall settings fragment and its presenter: the presenter pushes rows and
 * navigation requests to the view, and the view reports row taps by position.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.overall

import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

interface OverallNotificationSettingsProtocol {

    interface OverallNotificationSettingsView: IView{
        fun update(list: List<BaseListViewModel>)
        fun openPartialNotificationSettings(index: Int, notificationSettings: ArrayList<NotificationSettings>)
    }

    interface OverallNotificationSettingsPresenter: IPresenter{
        /**
         * position is the index in the list the presenter last passed to update.
         */
        fun onItemClicked(position: Int)
    }

}
