/*
 * Drives the settings screen for one notification group, chosen by index from the full list of
 * groups. The selected entry is a reference into that list, so each switch handler edits it in
 * place and then sends the whole list through the interactor. onCreate must run before subscribe
 * and the handlers: it binds the view and creates the interactor only for a logged-in user, and
 * without an interactor an edit stays local. During a request the handlers show progress, and on
 * failure they revert the entry, redraw and show an error. updateView pushes the entry's state
 * into the view.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.partial

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.domain.extensions.isFeedSettingsEditable
import com.evdano.moysklad.mobile.domain.interactors.NotificationsInteractor
import com.evdano.moysklad.mobile.domain.model.ChannelType
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.notifications.settings.overall.viewmodel.toTitle
import java.util.EnumSet

class PartialNotificationSettingsPresenter(
    private val context: Context?, index: Int, allSettings: List<NotificationSettings>,
) : BasePresenter(), PartialNotificationSettingsProtocol.PartialNotificationSettingsPresenter {

    private var view: PartialNotificationSettingsProtocol.PartialNotificationSettingsView? = null

    private val allSettings: List<NotificationSettings> = allSettings
    /**
     * Same object as allSettings[index], so edits here change the list that is sent; an index
     * outside the list throws here at construction.
     */
    private var notificationSettings: NotificationSettings = allSettings[index]
    private var notificationsInteractor: NotificationsInteractor? = null

    override fun onCreate(iView: IView?) {
        super.onCreate(iView)
        view = iView as? PartialNotificationSettingsProtocol.PartialNotificationSettingsView
        if (CurrentUser.isLogged()) {
            // Left null when logged out, so the handlers below still change the local entry but
            // return before sending anything.
            notificationsInteractor = NotificationsInteractor().create()
        } else {
            iView?.openLoginScreen()
        }
    }

    override fun subscribe() {
        super.subscribe()
        updateView()
        view?.setTitle(notificationSettings.group.toTitle(context))
    }

    override fun onSwitchFeedChange(checked: Boolean) {
        Analytics.getInstance().sendNotificationEvent(
            AnalyticConstants.NotificationFeedEvent.SETUP,
            notificationSettings.group.type,
            if (checked) context?.getString(R.string.firebase_put_notifications_on)
            else context?.getString(R.string.firebase_put_notifications_off)
        )
        // Set before the request because putNotificationSettings sends allSettings, which holds
        // this same entry.
        notificationSettings.enabled = checked

        val interactor = notificationsInteractor ?: return
        mSubscription.add(interactor.putNotificationSettings(allSettings)
            .doOnSubscribe {
                view?.showProgressUi(true)
            }.subscribe(
                {
                    view?.showProgressUi(false)
                    // Redraw on success so the email and push switches are enabled or disabled to
                    // match the new feed state.
                    updateView()
                },
                {
                    view?.showProgressUi(false)
                    // Restores the previous value so the screen and the list match the server
                    // again.
                    notificationSettings.enabled = !checked
                    updateView()
                    view?.showErrorUi(context?.getString(R.string.notification_settings_error))
                }))
    }

    override fun onSwitchEmailChange(checked: Boolean) {
        switchChannelType(notificationSettings, ChannelType.EMAIL, checked)

        val interactor = notificationsInteractor ?: return
        mSubscription.add(interactor.putNotificationSettings(allSettings)
            .doOnSubscribe {
                view?.showProgressUi(true)
            }.subscribe(
                {
                    // On success only the progress is hidden; unlike the feed handler, nothing is
                    // redrawn.
                    view?.showProgressUi(false)

                },
                {
                    view?.showProgressUi(false)

                    // Reverses the channel change made before the request.
                    switchChannelType(notificationSettings, ChannelType.EMAIL, !checked)
                    updateView()
                    view?.showErrorUi(context?.getString(R.string.notification_settings_error))
                }))
    }

    override fun onSwitchPushChange(checked: Boolean) {
        switchChannelType(notificationSettings, ChannelType.PUSH, checked)

        val interactor = notificationsInteractor ?: return
        mSubscription.add(interactor.putNotificationSettings(allSettings)
            .doOnSubscribe {
                view?.showProgressUi(true)
            }.subscribe(
                {
                    view?.showProgressUi(false)
                },
                {
                    view?.showProgressUi(false)

                    switchChannelType(notificationSettings, ChannelType.PUSH, !checked)
                    updateView()
                    view?.showErrorUi(context?.getString(R.string.notification_settings_error))
                }
            )
        )
    }

    private fun switchChannelType(settings: NotificationSettings, type: ChannelType, isAdd: Boolean) {
        // Builds a new set and assigns it rather than changing the current set in place.
        // EnumSet.copyOf(Collection) throws IllegalArgumentException if channels is empty and is
        // not itself an EnumSet. Example: adding PUSH to {EMAIL} gives {EMAIL, PUSH}; removing
        // PUSH from {EMAIL} leaves {EMAIL}.
        settings.channels = if (isAdd) EnumSet.copyOf(settings.channels).apply { add(type) }
        else EnumSet.copyOf(settings.channels).apply { remove(type) }
    }

    private fun updateView() {
        view?.apply {
            setFeedSettingsVisible(notificationSettings.group.isFeedSettingsEditable)
            // The email and push switches can be used only while the feed is on; with enabled
            // false both are disabled, though their checked state still reflects channels.
            setEnabledEmailSwitch(notificationSettings.enabled)
            setEnabledPushSwitch(notificationSettings.enabled)
            updateView(
                isFeed = notificationSettings.enabled,
                isPush = notificationSettings.channels.contains(ChannelType.PUSH),
                isEmail = notificationSettings.channels.contains(ChannelType.EMAIL)
            )
        }
    }
}
