/*
 * Runs AutomaticJudgmentService under Robolectric against a fresh test server with user 1001
 * logged in. Order 2006 gets a transport time ahead of now and three location fixes, its grabber
 * is stopped and orders are cached. The test then replays the intent that started the service and
 * waits for order flag 3300, first on the server's order and then in OrderCache, checking that the
 * newest stored orderStep record carries manual 0.
 */
package com.norvenia.driver.service;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.order.OrderCache;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AutomaticJudgmentServiceTest {
    @Test
    public void movingTowardThePickupReportsTheDeparture() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        JsonObject order = TestSupport.server().data.first("orders", o -> Data.str(o, "orderId").equals("2006"));
        // transTime is in seconds, so the current epoch second plus 600 puts the order ten minutes
        // ahead.
        order.addProperty("transTime", System.currentTimeMillis() / 1000 + 600);
        TestSupport.fix(39.95, 116.40, 15);
        TestSupport.fix(39.94, 116.42, 15);
        TestSupport.fix(39.93, 116.44, 15);
        OrderCache.stopGrabber("2006");
        TestSupport.cacheOrders();

        Intent start = null;
        // Drains every recorded start and keeps the last one aimed at AutomaticJudgmentService;
        // the assert below fails if the steps above started none.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            if (AutomaticJudgmentService.class.getName().equals(i.getComponent().getClassName())) {
                start = i;
            }
        }
        assertNotNull(start);
        // Robolectric only records started services, so the found intent is run here through
        // create and startCommand.
        Robolectric.buildService(AutomaticJudgmentService.class, start).create().startCommand(0, 1);

        TestSupport.waitFor(() -> order.get("orderFlag").getAsInt() == 3300);
        List<JsonObject> steps = TestSupport.server().data.stored("orderStep");
        assertEquals(0, steps.get(steps.size() - 1).get("manual").getAsInt());
        TestSupport.waitFor(() -> OrderCache.findOrderByNum("2006").getOrderFlag() == 3300);
    }
}
