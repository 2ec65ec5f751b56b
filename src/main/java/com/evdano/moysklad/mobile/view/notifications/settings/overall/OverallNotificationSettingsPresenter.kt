/*
 * Loads notification settings for the overall screen and turns them into row models. subscribe
 * fetches the settings through NotificationsInteractor, keeps the raw list and the mapped rows
 * side by side, and hands the rows to the view. onItemClicked uses both lists to find where the
 * clicked group starts in the raw list.
 */
package com.evdano.moysklad.mobile.view.notifications.settings.overall

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.interactors.NotificationsInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.notifications.settings.overall.viewmodel.PositionNotificationSettingsVM
import com.evdano.moysklad.mobile.view.notifications.settings.overall.viewmodel.PositionNotificationSettingsVMMapper

class OverallNotificationSettingsPresenter(val context: Context?): BasePresenter(), OverallNotificationSettingsProtocol.OverallNotificationSettingsPresenter {

    private var view : OverallNotificationSettingsProtocol.OverallNotificationSettingsView? = null
    private var interactor : NotificationsInteractor? = null

    private var rawList: List<NotificationSettings> = ArrayList()
    private var viewModelList: List<PositionNotificationSettingsVM> = ArrayList()

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        this.view = view as? OverallNotificationSettingsProtocol.OverallNotificationSettingsView
        // With no logged-in user the interactor stays null, so subscribe does nothing and the view
        // is sent to the login screen.
        if (CurrentUser.isLogged()){
            interactor = NotificationsInteractor().create()
        } else view?.openLoginScreen()
    }

    override fun subscribe() {
        super.subscribe()
        interactor?.getNotificationSettings()
            ?.doOnSubscribe { view?.showProgressUi(true) }
            ?.map { rawList = it; it }
            ?.map(PositionNotificationSettingsVMMapper(context))
            ?.subscribe ({
                viewModelList = it
                view?.showProgressUi(false)
                view?.update(it)
            }, {
                view?.showProgressUi(false)
                view?.showErrorUi(context?.getString(R.string.notification_settings_error))
            })?.let { mSubscription.add(it) }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        mSubscription.clear()
    }

    override fun onItemClicked(position: Int) {
        // Position of the first raw settings entry belonging to the clicked group
        val index = rawList.indexOfFirst { it.group == viewModelList[position].group }
        // indexOfFirst gives -1 when no raw entry has that group, and then nothing opens. With raw
        // groups [A, A, B] and a tap on a group B row, index is 2, and a copy of the whole raw
        // list is passed.
        if (index >= 0 && index < rawList.size)
            view?.openPartialNotificationSettings(index, ArrayList(rawList))
    }

}
