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
import android.support.v4.app.ac;

import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.di.SessionManager;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.splash.SplashActivity;
import ca.zalmerix.newlook.utils.bus.BusEvents;
import ca.zalmerix.newlook.utils.bus.EventBus;
import ca.zalmerix.newlook.utils.helpers.Navigator;

import com.d.a.g_2;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.c.j;

import java.util.Map;

public class FirebaseMessagingServiceConfig extends FirebaseMessagingService {
  SessionManager session;
  EventBus eventBus;
  Navigator preferences;

  // Maps the server's order status to an index in the status title/description arrays
  private int mapOrderStatus(int status) {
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
    j
        .b("")
        .a(io.c.a.b.a_2.a())
        .b(result -> eventBus.post(new BusEvents.OrderChangedEvent(orderId)));
  }

  private void showNotification(Map<String, String> data) {
    int badge;
    String title = "";
    String body = "";

    if (data.get("type").equals("command_ready") || data.get("type").equals("command_status")) {
      if (g_2.c("notif_badge")) {
        badge = (Integer) g_2.a("notif_badge") + 1;
      } else {
        badge = 1;
      }
      g_2.a("notif_badge", badge);
      me.leolin.shortcutbadger.c_2.a(this, badge);

      postOrderEvent(data.get("order_id"));

      int s = mapOrderStatus(Integer.parseInt(data.get("order_status")));
      title = statusTitle(s);
      body = statusDescription(s);

    } else {
      title = data.get("title");
      body = data.get("body");
    }

    Intent intent;
    if (data.size() > 2) {
      intent = HomeActivity.getNotificationIntent(this);
    } else {
      intent = new Intent(this, SplashActivity.class);
    }

    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    PendingIntent pendingIntent = PendingIntent.getActivity(
        this,
        (int) System.currentTimeMillis(),
        intent,
        PendingIntent.FLAG_ONE_SHOT
    );

    String channelId = "newlook_channel";

    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    ac.c_2 notificationBuilder = new ac.c_2(this, channelId)
        .a(R.mipmap.ic_launcher_newlook)
        .a(title)
        .b(body)
        .a(true)
        .b(channelId)
        .a(defaultSoundUri)
        .a(pendingIntent);

    NotificationManager notificationManager =
        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(
          channelId,
          getString(R.string.channel_name),
          NotificationManager.IMPORTANCE_HIGH
      );

      notificationManager.createNotificationChannel(channel);
    }

    int notificationId = (int) System.currentTimeMillis();
    Notification notification = notificationBuilder.a();
    notificationManager.notify(notificationId, notification);
  }

  private String statusTitle(int status) {
    return getResources().getStringArray(R.array.status_list_titles)[status];
  }

  private String statusDescription(int status) {
    return getResources().getStringArray(R.array.status_list_descriptions)[status];
  }

  @Override
  public void onCreate() {
    b.a.a_2.a(this);
    super.onCreate();
  }

  @Override
  public void onMessageReceived(com.google.firebase.messaging.a_2 remoteMessage) {
    if (session.isLoggedIn()) {
      showNotification(remoteMessage.a());
    } else {
      session
          .loadUser()
          .b(result -> showNotification(remoteMessage.a()));
    }
  }
}
