/*
 * Turns incoming Firebase push messages into system notifications. onMessageReceived first makes
 * sure a user session is loaded, then calls showNotification. For order messages, showNotification
 * raises a stored badge count, posts an OrderChangedEvent on the main thread and looks up status
 * text through mapOrderStatus. Other messages use their own title and body. onCreate must inject
 * the fields before any message arrives.
 */
package ca.zalmerix.newlook.configs;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.splash.SplashActivity;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.Navigator;

import com.orhanobut.hawk.Hawk;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.reactivex.Observable;

import java.util.Map;

public class FirebaseMessagingServiceConfig extends FirebaseMessagingService {
  /**
   * Package-private so MessagingServiceInjector, in the same package, can assign these fields
   * directly.
   */
  SessionManager session;
  EventBus eventBus;
  Navigator navigator;

  // Maps the server's order status to an index in the status title/description arrays
  private int mapOrderStatus(int status) {
    // Statuses 1 and 5 both give index 1 and 6 gives 2. Any unlisted value, such as 0 or 7, gives
    // 0, so results stay within 0 to 5.
    switch (status) {
      case 1:
        return 1;
      case 2:
        return 3;
      case 3:
        return 4;
      case 4:
        return 5;
      case 5:
        return 1;
      case 6:
        return 2;
      default:
        return 0;
    }
  }

  private void postOrderEvent(String orderId) {
    // The emitted value is ignored; it only moves the post onto the Android main thread, so bus
    // subscribers are called there.
    Observable
        .just("")
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(result -> eventBus.post(new BusEvents.OrderChangedEvent(orderId)));
  }

  private void showNotification(Map<String, String> data) {
    int badge;
    String title = "";
    String body = "";

    if ("command_ready".equals(data.get("type")) || "command_status".equals(data.get("type"))) {
      // The stored count is incremented, or starts at 1 if the key is absent, so 3 becomes 4; it
      // is saved back and shown on the launcher icon.
      if (Hawk.contains("notif_badge")) {
        badge = (Integer) Hawk.get("notif_badge") + 1;
      } else {
        badge = 1;
      }
      Hawk.put("notif_badge", badge);
      me.leolin.shortcutbadger.ShortcutBadger.applyCount(this, badge);

      postOrderEvent(data.get("order_id"));

      // order_status must be a numeric string, because parseInt throws on a missing or non-numeric
      // value; for example "2" maps to index 3.
      int s = mapOrderStatus(Integer.parseInt(data.get("order_status")));
      title = statusTitle(s);
      body = statusDescription(s);

    } else {
      title = data.get("title");
      body = data.get("body");
    }

    Intent intent;
    // An order payload with type, order_id and order_status has more than two entries and opens
    // the home screen with the order id. A payload with only title and body opens the splash
    // screen.
    if (data.size() > 2) {
      intent = HomeActivity.getNotificationIntent(this);
      intent.putExtra("id_order", data.get("order_id"));
    } else {
      intent = new Intent(this, SplashActivity.class);
    }

    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // The low 32 bits of the current time give each PendingIntent its own request code, and
    // FLAG_ONE_SHOT lets it fire once.
    PendingIntent pendingIntent = PendingIntent.getActivity(
        this,
        (int) System.currentTimeMillis(),
        intent,
        PendingIntent.FLAG_ONE_SHOT
    );

    String channelId = "newlook_channel";

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
        .setSmallIcon(R.mipmap.ic_launcher_newlook)
        .setContentTitle(title)
        .setContentText(body)
        .setAutoCancel(true)
        .setChannelId(channelId)
        .setSound(defaultSoundUri)
        .setContentIntent(pendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    // Channels exist only from Android O; on older versions the builder's channel id has no
    // effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
          channelId,
          getString(R.string.channel_name),
          NotificationManager.IMPORTANCE_HIGH
      );

      notificationManager.createNotificationChannel(channel);
    }

    // A time-based id keeps each notification separate instead of replacing the last one.
    int notificationId = (int) System.currentTimeMillis();
    Notification notification = notificationBuilder.build();
    notificationManager.notify(notificationId, notification);
  }

  private String statusTitle(int status) {
    // The index comes from mapOrderStatus, so this array and the descriptions array need at least
    // six entries.
    return getResources().getStringArray(R.array.status_list_titles)[status];
  }

  private String statusDescription(int status) {
    return getResources().getStringArray(R.array.status_list_descriptions)[status];
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate sets session and eventBus before any message is handled.
    dagger.android.AndroidInjection.inject(this);
    super.onCreate();
  }

  @Override
  public void onMessageReceived(com.google.firebase.messaging.RemoteMessage remoteMessage) {
    // With no user loaded, the notification waits for loadUser to emit; if it never emits, nothing
    // is shown.
    if (session.isLoggedIn()) {
      showNotification(remoteMessage.getData());
    } else {
      session
          .loadUser()
          .subscribe(result -> showNotification(remoteMessage.getData()));
    }
  }
}
