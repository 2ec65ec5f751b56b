/*
 * Presenter for the account screen. At construction it prepares the labels from the current user's
 * employee uid and a fixed version string, then hands them to the view on subscribe. Logout first
 * deletes the device token. On success it cancels every shown notification on the main thread and
 * asks the view to log out. On error it only prints the stack trace, so the user stays logged in.
 */
package com.evdano.moysklad.mobile.view.notifications.useraccount

import android.app.NotificationManager
import android.content.Context
import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserAccountPresenter(
    private val context: Context,
    private val fcmInteractor: IFCMInteractor,
    currentUser: CurrentUser
) : BasePresenter(), UserAccountProtocol.UserAccountPresenter {

    private var userAccount: String? = null
    private var appVersion: String? = null

    private var view: UserAccountProtocol.UserAccountView? = null

    init {
        // Null when the current user has no employee; the view then gets a null account label.
        userAccount = currentUser.employee?.uid
        appVersion = "3.104.1"
    }

    override fun onCreate(iView: IView?) {
        super.onCreate(iView)
        view = iView as? UserAccountProtocol.UserAccountView
    }

    override fun subscribe() {
        super.subscribe()
        view?.setLabels(userAccount, appVersion)
    }

    override fun onLogoutButtonPressed() {
        // The token deletion runs on the computation scheduler, and the result is delivered on the
        // main thread because the callbacks touch the view.
        val logoutSubscription = fcmInteractor.deleteDeviceToken()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                view?.logout()
            }, {
                it.printStackTrace()
            })

        // Held in the presenter's subscription container with its other work.
        mSubscription.add(logoutSubscription)
    }

    override fun onNotificationsButtonPressed() {
        view?.openNotificationsSettingsScreen()
    }
}
