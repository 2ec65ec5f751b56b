/*
 * Implements the notification operations against the remote API client stored in mNewRemoteApi.
 * create() must run first: it builds that client, passing the current user's credentials through
 * DataLayerUtils.getB64Auth when CurrentUser.auth exists and null otherwise. Every other method
 * dereferences the client with !!, so calling one before create() throws. Each method wraps a
 * single API request, maps transfer objects to domain models where needed, subscribes on the
 * computation scheduler and delivers results on the Android main thread.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.data.DataLayerUtils
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.mappers.lists.NotificationDataListTOMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NotificationListTOMapper
import com.evdano.moysklad.mobile.domain.mappers.notificationsettings.NotificationSettingsGroupsMapper
import com.evdano.moysklad.mobile.domain.mappers.notificationsettings.NotificationSettingsTOGroupsMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationModel

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationsInteractor : BaseInteractor(), INotificationsInteractor {

    override fun create() = apply {
        // Because of apply, create() returns this interactor and can be chained. Calling it again
        // replaces the client, so later requests use whatever CurrentUser.auth holds at that
        // moment.
        mNewRemoteApi =
                CurrentUser.auth?.run { NewRemoteApiManager.getApiInterface(DataLayerUtils.getB64Auth(user, password)) }
                        ?: NewRemoteApiManager.getApiInterface(null)
    }

    override fun getNotificationSettings(): Single<List<NotificationSettings>> {
        // The mapper runs inside the chain, so the conversion happens on the computation
        // scheduler, and subscribers receive the list on the main thread.
        return mNewRemoteApi!!.getNotificationSettings()
                .map(NotificationSettingsGroupsMapper())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun putNotificationSettings(notificationSettings: List<NotificationSettings>): Completable {
        // This mapping runs immediately on the caller's thread, before anything subscribes. Any
        // error it raises is thrown from this method instead of arriving through the Completable.
        val notificationSettingsTO = NotificationSettingsTOGroupsMapper().apply(notificationSettings)
        return mNewRemoteApi!!.putNotificationSettings(notificationSettingsTO)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())

    }

    override fun getNotifications(offset: Int, limit:Int): Single<List<NotificationModel>> {
        // the API accepts a page size from 1 to 1000
        val _limit =  if (limit in 1..1000) limit else 1000
        // Notifications come back ordered by their updated field, newest first. The two mappers
        // run in sequence, with NotificationListTOMapper consuming the output of
        // NotificationDataListTOMapper.
        return mNewRemoteApi!!.getNotifications(offset = offset, limit = _limit, order = "updated,desc")
                .map(NotificationDataListTOMapper())
                .map(NotificationListTOMapper())
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteNotification(id: String): Completable {
        return mNewRemoteApi!!.deleteNotification(id)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

    override fun notificationMarkAsReadAll(): Completable {
        return mNewRemoteApi!!.notificationMarkAsReadAll()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
