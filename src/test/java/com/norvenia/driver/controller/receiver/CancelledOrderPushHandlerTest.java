/*
 * Covers two pushes that change an order the driver already has. For the cancel, the orders are
 * cached first and the server then cancels 2006. The JPush delivery of that push must speak the
 * cancel line, start a service carrying stopOrderId 2006, and post notification 2006 that opens
 * MainActivity. Once the dismissal period has passed, the order must be gone from the cache. For
 * the change, a raw action 310000 payload goes through the Alibaba receiver and must be both
 * spoken and notified under 2007.
 */
package com.norvenia.driver.controller.receiver;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageDelivery;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.bean.OrderInfoBean;
import com.norvenia.driver.controller.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

import app.order.OrderCache;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CancelledOrderPushHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cancelledOrderIsAnnouncedNotifiedAndLeavesTheLists() {
        BackendServer server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        ShadowTextToSpeech voice = TestSupport.voice();
        TestSupport.cacheOrders();
        // The cancel can only be checked for removal if the order is in the cache beforehand.
        assertNotNull(OrderCache.findOrderByNum("2006"));

        server.data.cancelOrder("2006");
        List<String> pushes = TestSupport.takePushes("1001");
        assertEquals(1, pushes.size());
        cn.jpush.android.service.MessageDelivery.deliver(app, pushes.get(0));
        TestSupport.waitFor(() -> voice.getSpokenTextList().contains("您有一个订单被取消，请注意查看"));
        Intent service;
        // Walks the started services in order and skips any that carry no stopOrderId.
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service.getStringExtra("stopOrderId") == null);
        assertEquals("2006", service.getStringExtra("stopOrderId"));

        // The notification id is the order number read as an int.
        Notification n = onlyNotification(2006);
        assertEquals("订单2006已被取消", shadowOf(n).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // 31 s on: the dismissal's wall-clock stamp is moved back, the refresher's clock runs on
        OrderCache.findOrderByNum("2006").setDismissStartTimestamp(System.currentTimeMillis() / 1000 - 31);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(OrderCache.findOrderByNum("2006"));
        // The refreshed list must not bring 2006 back either.
        for (OrderInfoBean o : OrderCache.refreshOrders(app, 0, null)) {
            assertTrue(!"2006".equals(o.getOrderNum()));
        }
    }

    @Test
    public void changedOrderIsAnnouncedAndNotified() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        ShadowTextToSpeech voice = TestSupport.voice();
        // Each payload carries its own uuid alongside the action and order number.
        MessageDelivery.toReceiver(app, "{\"action\":\"310000\",\"orderNum\":\"2007\",\"uuid\":\"changed-2007\",\"channel\":0}");
        TestSupport.waitFor(() -> voice.getSpokenTextList().contains("您的订单行程已变更，请注意查看"));
        Notification n = onlyNotification(2007);
        assertEquals("订单2007已被修改", shadowOf(n).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private Notification onlyNotification(int id) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(id);
        assertNotNull("no notification " + id, n);
        return n;
    }
}
