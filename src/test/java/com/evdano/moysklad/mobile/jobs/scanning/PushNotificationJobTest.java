/*
 * Feeds a push message straight into FCMService's onMessageReceived and checks the notification
 * the app posts and where tapping it leads. The order id is read from the stub server, so the push
 * points at a real order. The posted notification is picked from all shown notifications by its
 * title, and its content intent is started as the tap would start it.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evdano.moysklad.mobile.data.firebasemessaging.FCMService;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * J49, a push notification: logged in, a push about customer order 00001 arrives; the app posts
 * a notification with its title and text, and tapping it opens the order.
 */
public class PushNotificationJobTest extends ServerTest {
    @Test
    public void pushAboutAnOrderOpensTheOrder() {
        // Logging in first matters, since the push is handled in a logged-in app.
        Activity main = Screens.main(server);
        // Finds order 00001 by a name filter and takes the first row's id; an empty result would
        // throw here.
        String orderId = AppHost.serverGet(server, "entity/customerorder?filter=name=00001")
                .getAsJsonArray("rows").get(0).getAsJsonObject().get("id").getAsString();
        // RemoteMessage takes its id and sender from google.message_id and from, and offers the
        // other keys as its data map.
        Bundle push = new Bundle();
        push.putString("google.message_id", "0:1765000000000001");
        push.putString("from", "1234567890");
        push.putString("title", "Заказ 00001 просрочен");
        push.putString("body", "ООО \"Покупатель\": заказ не отгружен в срок");
        push.putString("refType", "ACTION_REF");
        push.putString("notificationActionType", "OPEN");
        // The object type and id name the order that a tap on the notification should open.
        push.putString("actionRef.objectType", "CUSTOMERORDER");
        push.putString("actionRef.id", orderId);

        // Building the service through Robolectric gives it a context and runs its onCreate before
        // the message arrives.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();
        service.onMessageReceived(new RemoteMessage(push));
        AppHost.idle();

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // Keeps the last notification with a matching title; String.valueOf turns a missing title
        // into "null" instead of throwing.
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("Заказ 00001 просрочен".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) posted = n;
        }
        assertNotNull("no notification titled by the push", posted);
        assertEquals("ООО \"Покупатель\": заказ не отгружен в срок", String.valueOf(posted.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the user taps the notification
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        // getSavedIntent returns the intent inside the notification's PendingIntent, which is
        // started directly as the tap.
        Activity order = AppHost.start(tapped);
        // The customer's name shows once the order has loaded from the server.
        AppHost.idleUntil(() -> AppHost.texts(order.getWindow().getDecorView()).contains("ООО \"Покупатель\""));
        // The "Заказ покупателя" text confirms that the screen opened is the customer order.
        assertTrue(AppHost.texts(order.getWindow().getDecorView()).contains("Заказ покупателя"));
    }
}
