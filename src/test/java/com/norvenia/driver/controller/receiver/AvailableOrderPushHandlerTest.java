/*
 * A new-order push can arrive by three paths: JPush delivery, the Alibaba push receiver and the
 * Alibaba intent service. Each test has the fake server offer an order, takes the single push
 * queued for driver 1001 and hands its body to one path. assertHandled then checks four things:
 * the receipt reported to the server, the countdown entry in OrderCache, the start of
 * GrabOrderDetailsActivity, and the two sounds played. setUp enables the cache, resets the
 * activity counters and records every ShadowMediaPlayer that is created, so played can search them
 * by resource id.
 */
package com.norvenia.driver.controller.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageDelivery;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.GrabOrderDetailsActivity;
import com.norvenia.driver.controller.service.ProcessPushService;
import com.norvenia.driver.service.PushReceiverIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.order.OrderCache;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AvailableOrderPushHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener that setUp installs, and read by played.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        OrderCache.setEnabled(true);
        com.norvenia.driver.component.ApplicationController.resetActivityCounters();
        // Each media source reports a 10 ms duration and no preparation delay, so the players can
        // finish quickly under the idled looper.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void jpushNewOrderIsHandledOnce() {
        String push = offer("2001");
        cn.jpush.android.service.MessageDelivery.deliver(app, push);
        // The same payload is delivered twice. Only one receipt reaches the server, so the repeat
        // is dropped.
        cn.jpush.android.service.MessageDelivery.deliver(app, push);
        assertHandled("2001");
        assertEquals(1, server.data.stored("pushReceived").size());
    }

    @Test
    public void aliyunReceiverNewOrder() {
        MessageDelivery.toReceiver(app, offer("2002"));
        assertHandled("2002");
    }

    @Test
    public void aliyunIntentServiceNewOrder() {
        MessageDelivery.toService(app, PushReceiverIntentService.class, offer("2001"));
        // The intent service only queues work until the host runs it explicitly.
        TestSupport.runStartedServices(PushReceiverIntentService.class);
        assertHandled("2001");
    }

    private String offer(String orderId) {
        server.data.offerOrder(orderId);
        List<String> pushes = TestSupport.takePushes("1001");
        // Each offer must produce exactly one push for the driver, otherwise the test fails here.
        assertEquals(1, pushes.size());
        return pushes.get(0);
    }

    private void assertHandled(String orderId) {
        TestSupport.waitFor(() -> !server.data.stored("pushReceived").isEmpty());
        assertEquals(orderId, server.data.stored("pushReceived").get(0).get("orderNum").getAsString());
        // The intent service hands the push on from its own thread: the host runs the services as they are started.
        TestSupport.waitFor(() -> {
            TestSupport.runStartedServices(ProcessPushService.class);
            return OrderCache.findCountdownOrder(orderId) != null;
        });
        // A one-element array lets the polling lambda hand the found intent back out.
        Intent[] grab = new Intent[1];
        TestSupport.waitFor(() -> (grab[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(GrabOrderDetailsActivity.class.getName(), grab[0].getComponent().getClassName());
        assertEquals(orderId, grab[0].getStringExtra("orderNum"));
        // Polls in 50 ms looper steps, for up to 20 seconds of wall-clock time, until the
        // new-notification sound has been created. By that point the success sound must already
        // exist.
        long deadline = System.currentTimeMillis() + 20000;
        while (!played(R.raw.newnotification)) {
            assertTrue("no announcement", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(played(R.raw.sfx_success));
    }

    private boolean played(int sound) {
        // Iterates over a copy because the create listener may add players while the list is being
        // searched.
        for (ShadowMediaPlayer player : new ArrayList<>(players)) {
            if (player.getSourceResId() == sound) {
                return true;
            }
        }
        return false;
    }
}
