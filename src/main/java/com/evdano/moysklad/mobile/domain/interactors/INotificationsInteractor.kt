/*
 * Declares the notification operations: reading and replacing notification settings, paging
 * through notifications, deleting one by id and marking all as read, each answered through an Rx
 * Single or Completable.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationModel

import io.reactivex.Completable
import io.reactivex.Single

interface INotificationsInteractor : IInteractor {
    fun getNotificationSettings(): Single<List<NotificationSettings>>
    fun putNotificationSettings(notificationSettings: List<NotificationSettings>) : Completable

    fun getNotifications(offset: Int, limit: Int): Single<List<NotificationModel>>
    fun deleteNotification(id: String): Completable

    fun notificationMarkAsReadAll() : Completable
}
