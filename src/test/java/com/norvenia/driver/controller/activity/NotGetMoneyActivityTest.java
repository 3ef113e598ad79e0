/*
 * Follows order 2012 from the QR payment screen to leaving unpaid fees with the customer. The
 * order gets an extra price of 50 before the payment screen opens, and the test waits until the
 * backend records a trade. The second action button must start the unpaid-fee screen with the
 * customer's phone. That screen's confirm button finishes it, moves the order flag to 20000,
 * stores an order step with 150.0 unpaid and opens the revenue screen for the order.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.CurrentlyOrderRevenueActivity;
import com.norvenia.driver.activity.PayByQR2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotGetMoneyActivityTest {
    @Test
    public void unpaidFeesAreLeftToTheCustomerAndTheRevenueScreenOpens() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        JsonObject order = TestSupport.server().data.first("orders", o -> "2012".equals(o.get("orderId").getAsString()));
        order.addProperty("extPrice", 50);
        PayByQR2Activity pay = Robolectric.buildActivity(PayByQR2Activity.class, new Intent(RuntimeEnvironment.getApplication(),
                PayByQR2Activity.class).putExtra("orderId", "2012").putExtra("payPosition", 2)).setup().get();
        TestSupport.waitFor(() -> !TestSupport.server().data.trades.isEmpty());
        // Intents started while the payment screen loaded are dropped, so the next started intent
        // is the one the button opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay.findViewById(R.id.btn_action2).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("13900000010", start.getStringExtra("userPhone"));

        NotGetMoneyActivity activity = Robolectric.buildActivity(NotGetMoneyActivity.class, start).setup().get();
        assertTrue(activity.call_userTV.getText().toString().startsWith("告知用户,该订单产生了额外费用"));
        activity.over_orderbt.performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertEquals(20000, order.get("orderFlag").getAsInt());
        JsonObject step = TestSupport.server().data.stored("orderStep").get(0);
        assertEquals(150.0, step.get("unpaid").getAsDouble(), 0.001);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CurrentlyOrderRevenueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2012", next.getStringExtra("orderId"));
    }
}
