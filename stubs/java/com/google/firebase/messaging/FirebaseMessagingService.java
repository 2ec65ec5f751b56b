// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (see FirebaseMessaging): the
// service that receives push messages. Its hooks do nothing unless overridden, as in the library.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }
}
