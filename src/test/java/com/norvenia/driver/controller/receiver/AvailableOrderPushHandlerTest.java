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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AvailableOrderPushHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        OrderCache.setEnabled(true);
        com.norvenia.driver.component.ApplicationController.resetActivityCounters();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void jpushNewOrderIsHandledOnce() {
        String push = offer("2001");
        cn.jpush.android.service.MessageDelivery.deliver(app, push);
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
        TestSupport.runStartedServices(PushReceiverIntentService.class);
        assertHandled("2001");
    }

    private String offer(String orderId) {
        server.data.offerOrder(orderId);
        List<String> pushes = TestSupport.takePushes("1001");
        assertEquals(1, pushes.size());
        return pushes.get(0);
    }

    private void assertHandled(String orderId) {
        TestSupport.waitFor(() -> !server.data.stored("pushReceived").isEmpty());
        assertEquals(orderId, server.data.stored("pushReceived").get(0).get("orderNum").getAsString());
        TestSupport.runStartedServices(ProcessPushService.class);
        assertNotNull(OrderCache.findCountdownOrder(orderId));
        Intent grab = shadowOf(app).getNextStartedActivity();
        assertEquals(GrabOrderDetailsActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals(orderId, grab.getStringExtra("orderNum"));
        long deadline = System.currentTimeMillis() + 5000;
        while (!played(R.raw.newnotification)) {
            assertTrue("no announcement", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(played(R.raw.sfx_success));
    }

    private boolean played(int sound) {
        for (ShadowMediaPlayer player : new ArrayList<>(players)) {
            if (player.getSourceResId() == sound) {
                return true;
            }
        }
        return false;
    }
}
