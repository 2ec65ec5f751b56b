/*
 * Contract between the single-group notification settings screen and its presenter: the view shows
 * the title, the switch states and which controls are available, and the presenter reacts to the
 * three switch toggles.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.partial

import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView

interface PartialNotificationSettingsProtocol {

    interface PartialNotificationSettingsView : IView {

        fun setTitle(title: String)

        /**
         * Checked states of the three switches; the presenter derives push and email from the
         * group's channel set.
         */
        fun updateView(
            isFeed: Boolean,
            isPush: Boolean,
            isEmail: Boolean
        )

        fun openOverallNotificationSettings()

        fun setFeedSettingsVisible(isVisible: Boolean)

        fun setEnabledEmailSwitch(isEnabled: Boolean)

        fun setEnabledPushSwitch(isEnabled: Boolean)
    }

    interface PartialNotificationSettingsPresenter : IPresenter {

        fun onSwitchFeedChange(checked: Boolean)

        fun onSwitchEmailChange(checked: Boolean)

        fun onSwitchPushChange(checked: Boolean)
    }
}
