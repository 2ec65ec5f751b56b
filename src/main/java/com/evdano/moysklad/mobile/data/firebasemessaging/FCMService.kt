/*
 * Registers the Firebase messaging token with the server for a logged-in user and turns incoming
 * push messages into grouped system notifications whose tap opens the screen chosen by the push
 * router. onCreate must run before the callbacks so the preferences store exists. onDestroy drops
 * it, cancels pending token uploads and destroys the interactor. Notifications post to one
 * high-importance channel, and on Android 7 and above a shared group summary is posted beside
 * them.
 */
package com.evdano.moysklad.mobile.data.firebasemessaging

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.common.navigation.PlatformObjectTypes
import com.evdano.moysklad.mobile.common.navigation.PushNavigationRouter
import com.evdano.moysklad.mobile.common.navigation.routerActionFactory
import com.evdano.moysklad.mobile.data.api.dto.firebasetoken.TokenTO
import com.evdano.moysklad.mobile.domain.interactors.fcm.FCMInteractoryFactory
import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser

import io.reactivex.disposables.CompositeDisposable

class FCMService : FirebaseMessagingService() {

    companion object {
        private const val CHANNEL_ID = "MoySkladNotificationChannel"

        /**
         * Creates the channel that every notification of this service posts to.
         * NotificationChannel exists only from API 26, so the lint check is suppressed and callers
         * must guard by SDK version, as onMessageReceived does. Re-creating an existing channel id
         * does not add a second channel.
         */
        @SuppressLint("NewApi")
        fun initNotificationChannel(context: Context) {
            val name = context.getString(R.string.notifications_channel_name)
            val descriptionText = context.getString(R.string.notifications_channel_description)

            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
                enableLights(true)
                enableVibration(true)
                setShowBadge(true)
                lightColor = Color.BLUE
            }

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private var notificationId = 0

    private var preference: AppPreferences? = null

    /**
     * Built on the first message and then reused while this service instance lives, so its text
     * comes from that first message.
     */
    private var summaryNotification: Notification? = null

    private val interactor: IFCMInteractor =
        FCMInteractoryFactory().make()

    private val disposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        preference = AppPreferences(baseContext)
    }

    /**
     * The stored token is cleared first, so it stays empty if the user is logged out or the upload
     * below fails. The interactor is pointed at the remote API before sending.
     */
    override fun onNewToken(token: String) {
        // Сброс старого токена
        preference?.setToken(null)

        if (CurrentUser.isLogged()) {
            interactor.setRemoteApi()

            sendToken(token)
        }
    }

    /**
     * Resolves the device id, sends it together with the token, and saves the token locally only
     * on success. Errors become false, so a failed upload ends quietly. The subscription lives in
     * disposable so that onDestroy can cancel it.
     */
    private fun sendToken(token: String) {
        disposable.add(
            interactor.provideDeviceId(baseContext)
                .flatMap { interactor.sendToken(TokenTO(it, token)) }
                .doOnSuccess { preference?.setToken(token) }
                .onErrorReturnItem(false)
                .subscribe()
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (isHideNotification(remoteMessage)) return

        val notificationGroupName = getString(R.string.notifications_group_name)
        // The same message id always gives the same notification id, so a redelivered message
        // replaces its notification instead of adding one. A message without an id uses 0.
        notificationId = remoteMessage.messageId?.hashCode() ?: 0

        val pendingIntent =
            PushNavigationRouter(applicationContext).navigateTo(
                routerActionFactory(
                    notificationId,
                    remoteMessage
                )
            )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            initNotificationChannel(this)
        }

        addNotification(pendingIntent, remoteMessage, notificationGroupName, notificationManager)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            addNotificationSummary(notificationGroupName, remoteMessage, notificationManager)
        }
    }

    private fun isHideNotification(remoteMessage: RemoteMessage?): Boolean {
        // The actionType value is uppercased before it is compared with READ_COMPLETED's string
        // form, so letter case does not matter. A missing data map or key yields null, which never
        // matches, so the message is shown.
        return remoteMessage?.data?.get("actionType")?.uppercase() ==
                PlatformObjectTypes.READ_COMPLETED.toString()
    }

    override fun onDestroy() {
        super.onDestroy()

        preference = null

        disposable.clear()
        interactor.destroy()
    }

    private fun addNotification(
        pendingIntent: PendingIntent,
        remoteMessage: RemoteMessage?,
        notificationGroupName: String,
        notificationManager: NotificationManager
    ) {
        // Title, ticker and body come from the data payload, with empty text when a key is absent.
        // Auto-cancel removes the notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setWhen(System.currentTimeMillis())
            .setTicker(remoteMessage?.data?.get("body") ?: "")
            .setContentTitle(remoteMessage?.data?.get("title") ?: "")
            .setContentText(remoteMessage?.data?.get("body") ?: "")
            .setDefaults(Notification.DEFAULT_ALL)
            .setGroup(notificationGroupName)

        // From Android 8, child notifications stay silent and only the group summary sounds or
        // vibrates.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_SUMMARY)
        }

        val notification = notificationBuilder.build()

        notificationManager.notify(notificationId, notification)
    }


    private fun addNotificationSummary(
        notificationGroupName: String,
        remoteMessage: RemoteMessage?,
        notificationManager: NotificationManager
    ) {
        if (summaryNotification == null) {
            summaryNotification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
                .setStyle(NotificationCompat.InboxStyle())
                .setGroup(notificationGroupName)
                .setGroupSummary(true)
                .setContentTitle("МойСклад")
                .setContentText(remoteMessage?.notification?.body ?: "")
                .setAutoCancel(true)
                .build()
        }

        // The fixed id 1 makes each post replace the single summary rather than add another.
        notificationManager.notify(1, summaryNotification!!)
    }

}
