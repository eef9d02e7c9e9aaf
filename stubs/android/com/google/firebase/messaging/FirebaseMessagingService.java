// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: these machines have no Play services app
// and no Firebase backend, so nothing delivers messages by itself. A run or a test delivers one by starting
// the app's subclass (Robolectric's buildService) and calling onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
