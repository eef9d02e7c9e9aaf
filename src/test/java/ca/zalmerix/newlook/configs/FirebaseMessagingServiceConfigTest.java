/*
 * Checks what the messaging service shows when data messages arrive, and where a tap on the
 * notification leads. deliver builds the data bundle from key and value pairs and clears earlier
 * notifications. It then calls the service the way the host would and asserts that exactly one
 * notification shows. The tests read that notification's title and text, and the badge count kept
 * in Hawk. They also check orders requests in the server log and launch the intent saved in the
 * tap's pending intent to follow the tap.
 */
package ca.zalmerix.newlook.configs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ca.zalmerix.newlook.AppTest;
import ca.zalmerix.newlook.UserSteps;
import ca.zalmerix.newlook.R;
import ca.zalmerix.newlook.ui.home.HomeActivity;
import ca.zalmerix.newlook.ui.home.fragments.OrdersFragmentTest;
import ca.zalmerix.newlook.ui.pushnotification.PushOrderDetailsActivity;
import ca.zalmerix.newlook.ui.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirebaseMessagingServiceConfigTest extends AppTest {

    /**
     * Clock time of the last delivery in ms; being static, the spacing holds across all tests of
     * this class in one run.
     */
    private static long lastDelivery;

    /**
     * Clears the notifications, delivers a data message to the messaging service as the host does, returns what shows.
     * Each delivery starts in a later millisecond than the one before, as messages on a device do, because the service
     * takes the tap's request code from the clock.
     */
    static Notification deliver(String... keysAndValues) throws Exception {
        Bundle data = new Bundle();
        // Pairs are read two at a time, so an odd count of arguments throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first means the size check below sees only this delivery's notification.
        manager.cancelAll();
        // Waits in 1 ms steps until the clock is past the previous delivery, so no two deliveries
        // share a millisecond.
        while (System.currentTimeMillis() <= lastDelivery) {
            Thread.sleep(1);
        }
        Robolectric.buildService(FirebaseMessagingServiceConfig.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
        lastDelivery = System.currentTimeMillis();
        idleUntil(() -> true);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        return shown.get(0);
    }

    static String says(Notification notification) {
        return shadowOf(notification).getContentTitle() + " / " + shadowOf(notification).getContentText();
    }

    static long ordersLoads() {
        // Counts only successful orders loads, matching the whole log line.
        return server.requestLog().stream().filter("GET /rest/V2/get-orders -> 200"::equals).count();
    }

    @Test
    public void anOrderUpdateIsNotifiedAndOpensTheOrder() throws Exception {
        HomeActivity home = signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        OrdersFragmentTest.openOrders(home);
        assertEquals(1, ordersLoads());

        Notification notification = deliver("type", "command_status", "order_id", "100455", "order_status", "3");

        assertEquals("Your order is ready / Your order is ready. You can pick it up in store.", says(notification));
        assertEquals(1, (int) Hawk.get("notif_badge"));
        // The update makes the app load orders a second time, after the load done when the orders
        // screen opened.
        idleUntil(() -> ordersLoads() == 2);

        // Robolectric keeps the intent wrapped in the PendingIntent, so launching it replays the
        // tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        HomeActivity opened = launch(HomeActivity.class, tap);
        PushOrderDetailsActivity push = next(opened, PushOrderDetailsActivity.class);
        idleUntil(() -> UserSteps.texts(push.findViewById(R.id.order_num)).equals("NL-481002\n"));
        assertEquals("Tom Ford - FT5401\nNL-481002\nReady for pick-up\nMontréal – Plateau Mont-Royal\nMark as read\n",
                UserSteps.texts(push.findViewById(android.R.id.content)));
        // Marking as read must go back to home and send the read request for the order id the
        // message carried.
        push.findViewById(R.id.notif_read_btn).performClick();
        next(push, HomeActivity.class);
        assertTrue(server.requestLog().contains("POST /rest/V2/read-notification/100455 -> 200"));
    }

    @Test
    public void theTitleFollowsTheStatusOrComesWithTheMessage() throws Exception {
        signIn("marie.tremblay@example.com", "Lunettes2018", HomeActivity.class);
        // Indexed by status % 7, so status 7 maps to slot 0, "Order update", and statuses 1 to 6
        // to their own slots; statuses 1 and 5 share a title.
        String[] titles = {"Order update", "Order received", "Order in preparation", "Your order is ready",
                "Order picked up", "Order received", "Order sent to the laboratory"};
        for (int status = 1; status <= 7; status++) {
            // Even statuses use the command_ready type and odd ones command_status, so both types
            // are covered while the title still follows the status.
            Notification notification = deliver("type", status % 2 == 0 ? "command_ready" : "command_status",
                    "order_id", "100455", "order_status", String.valueOf(status));
            assertEquals(titles[status % 7], shadowOf(notification).getContentTitle());
            // Each order message adds one to the badge, so after status n it reads n.
            assertEquals(status, (int) Hawk.get("notif_badge"));
        }

        Notification news = deliver("type", "exclusive_content", "title", "New frames", "body", "Come and see them");
        assertEquals("New frames / Come and see them", says(news));
        // News messages leave the badge at 7, the count the seven order messages left.
        assertEquals(7, (int) Hawk.get("notif_badge"));
        HomeActivity home = launch(HomeActivity.class, shadowOf(news.contentIntent).getSavedIntent());
        // With both a title and a body, the tap opens home and nothing further is started.
        assertNull(shadowOf(home).getNextStartedActivity());
        Notification bare = deliver("type", "exclusive_content", "title", "New frames");
        // Without a body, the tap leads to the splash screen instead.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(bare.contentIntent).getSavedIntent().getComponent().getClassName());
        // A message with no type still shows its own title and body.
        assertEquals("Summer sale / All frames 20% off",
                says(deliver("title", "Summer sale", "body", "All frames 20% off")));
    }
}
