/*
 * Robolectric tests of order handling against an in-process BackendServer. The first checks that
 * reminders for upcoming orders are each spoken exactly once. The second follows a grab countdown
 * from push delivery, through its expiry, to the order-state query and the spoken grab result.
 */
package app.order;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfoHelper;
import com.norvenia.driver.controller.service.GetOrderStateService;
import com.norvenia.driver.controller.service.ProcessPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderCacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ordersDueSoonAreAnnouncedOnceEach() {
        BackendServer server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // In seconds, matching the unit that due writes into transTime.
        long now = System.currentTimeMillis() / 1000;
        // Three orders due 30, 90 and 150 minutes from now, with differing orderType and carType
        // values.
        due(server.data, "2006", 1, "2", now + 30 * 60);
        due(server.data, "2007", 5, "2", now + 90 * 60);
        due(server.data, "2008", 5, "20", now + 150 * 60);
        TestSupport.cacheOrders();
        // Running the main looper for 10 seconds gives the cache's scheduled work time to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // the engine starts only after the three reminders were handed over
        ShadowTextToSpeech voice = TestSupport.voice();
        TestSupport.waitFor(() -> voice.getSpokenTextList().size() >= 3);
        // A second idle after the three phrases have appeared gives any repeat a chance to be
        // spoken, which the frequency checks below would then catch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<String> spoken = voice.getSpokenTextList();
        assertEquals(1, Collections.frequency(spoken, "您有一个订单距离发车时间不足一小时,请注意时间"));
        assertEquals(1, Collections.frequency(spoken, "您有一个订单距离服务时间不足2小时，请注意查看"));
        assertEquals(1, Collections.frequency(spoken, "您有一个订单距离服务时间不足3小时，请注意查看"));
    }

    @Test
    public void aRunOutGrabCountdownLeavesTheListAndAsksForTheOrderState() {
        BackendServer server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // The grab countdown is set through config before the push arrives.
        ConfigUtils.saveConfig(app, ConfigKey.GRAB_ORDER_COUNTDOWN, "3");
        ShadowTextToSpeech voice = TestSupport.voice();
        server.data.offerOrder("2001");
        // Delivers the first push queued for driver 1001 as if it came from the push SDK, then
        // waits until the server has stored its receipt.
        cn.jpush.android.service.MessageDelivery.deliver(app, TestSupport.takePushes("1001").get(0));
        TestSupport.waitFor(() -> !server.data.stored("pushReceived").isEmpty());
        // Robolectric records started services but does not run them by itself, so the test runs
        // the push-processing service here.
        TestSupport.runStartedServices(ProcessPushService.class);
        CountdownOrderInfo info = OrderCache.findCountdownOrder("2001");
        assertNotNull(info);
        CountdownOrderInfoHelper.markGrabbed(info);
        // Changes the server-side order to belong to driver 1001 with orderFlag 3000, which is
        // what the later state query reads back.
        JsonObject order = server.data.first("orders", o -> "2001".equals(Data.str(o, "orderId")));
        order.addProperty("driverId", "1001");
        order.addProperty("orderFlag", 3000);

        // Advancing the main looper by 65 seconds is what lets the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Expiry removes the entry from the countdown list, and a GetOrderStateService start must
        // follow.
        assertNull(OrderCache.findCountdownOrder("2001"));
        List<GetOrderStateService> asked = TestSupport.runStartedServices(GetOrderStateService.class);
        assertTrue(!asked.isEmpty());
        TestSupport.waitFor(() -> voice.getSpokenTextList().contains("恭喜您，抢单成功"));
        // Checks the server log for a /Siji/getMyOrder request.
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("/Siji/getMyOrder")));
    }

    private static void due(Data data, String orderId, int type, String carType, long transTime) {
        // Edits an order already present in the backend data rather than adding a new one.
        // data.first finds it by orderId.
        JsonObject o = data.first("orders", x -> orderId.equals(Data.str(x, "orderId")));
        o.addProperty("orderFlag", 3000);
        o.addProperty("orderType", type);
        o.addProperty("carType", carType);
        o.addProperty("transTime", transTime);
    }
}
