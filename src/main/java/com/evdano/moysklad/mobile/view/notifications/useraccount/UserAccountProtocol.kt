/*
 * Contract for the account screen: the view shows the labels and forwards navigation and logout to
 * its host, and the presenter handles the two button presses.
 */
package com.evdano.moysklad.mobile.view.notifications.useraccount

import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView

interface UserAccountProtocol {

    interface UserAccountView : IView {

        fun setLabels(userAccount: String?, appVersion: String?)

        fun openNotificationsSettingsScreen()

        fun logout()
    }

    interface UserAccountPresenter : IPresenter {

        fun onLogoutButtonPressed()

        fun onNotificationsButtonPressed()
    }
}
