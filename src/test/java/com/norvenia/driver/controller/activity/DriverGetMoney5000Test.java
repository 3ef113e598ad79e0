/*
 * Exercises the two collection screens for seeded order 2012 against the test backend. The
 * before-hook gives each test a fresh backend, a logged-in driver 1001 and a filled order cache,
 * then drops any recorded started activities so that getNextStartedActivity only sees what the
 * test triggers. The first test adds a fee on the newer screen, commits it and checks the stored
 * price change and the QR payment screen, then reopens the screen to see the fee carried over. The
 * second test uses the older screen, built from a cached order bean: it opens the QR screen and
 * then confirms cash.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.PayByQR2Activity;
import com.norvenia.driver.activity.PayByQRActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.order.OrderCache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverGetMoney5000Test {
    @Before
    public void seededDriverWithOrders() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        TestSupport.cacheOrders();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Returns the live seeded JSON object for the order, so a change made through it is what the
     * backend serves next, and later reads see what the screens wrote.
     */
    private static JsonObject order(String id) {
        return TestSupport.server().data.first("orders", o -> id.equals(o.get("orderId").getAsString()));
    }

    @Test
    public void addedFeeIsSubmittedThenThePaymentScreenOpens() {
        order("2012").addProperty("waitTotal", 0);
        DriverGetMoney5000 activity = Robolectric.buildActivity(DriverGetMoney5000.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverGetMoney5000.class).putExtra("orderId", "2012")).setup().get();
        TestSupport.waitFor(() -> activity.firstPayInfo != null && !activity.loadingDialog.isDialogShowing());

        // The total of 120.0 is the sum of the three listed items, 60 + 40 + 20, and the 90.0
        // still owed is 120.0 less the 30.0 already paid.
        assertEquals("120.0", activity.tvOrderTotalMoney.getText().toString());
        assertEquals("30.0", activity.tvOrderHasPay.getText().toString());
        assertEquals("90.0", activity.tvOrderNeedPay2.getText().toString());
        assertEquals(java.util.Arrays.asList("起步价", "60.0元", "里程费", "40.0元", "夜间服务费", "20.0元"), TestSupport.texts(activity.llPriceList));
        assertEquals(View.GONE, activity.ivHandler.getVisibility());
        assertEquals(View.VISIBLE, activity.llChangePrice5.getVisibility());

        activity.etChangePriceValue5.performClick();
        activity.etChangePriceValue5.setText("70");
        // The owed amount follows the field as it is typed: 90.0 owed plus the 70 entered gives
        // 160.0.
        assertEquals("160.0", activity.tvOrderNeedPay2.getText().toString());
        activity.btnCommit2.performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertEquals(70, order("2012").get("extPrice").getAsInt());
        assertEquals(1, TestSupport.server().data.stored("priceChange").size());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayByQR2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("2012", next.getStringExtra("orderId"));

        // A second instance shows the fee as saved: the total becomes 120.0 + 70 = 190.0, the
        // field is prefilled with 70, owed stays at 160.0, and ivHandler is now visible where it
        // was hidden before any fee.
        DriverGetMoney5000 again = Robolectric.buildActivity(DriverGetMoney5000.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverGetMoney5000.class).putExtra("orderId", "2012")).setup().get();
        TestSupport.waitFor(() -> again.etChangePriceValue5.getText().length() > 0);
        assertEquals("190.0", again.tvOrderTotalMoney.getText().toString());
        assertEquals("70", again.etChangePriceValue5.getText().toString());
        assertEquals("160.0", again.tvOrderNeedPay2.getText().toString());
        assertEquals(View.VISIBLE, again.ivHandler.getVisibility());
    }

    @Test
    public void olderScreenConfirmsCashOrOpensTheQrCode() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DriverGetMoney.class)
                .putExtra("orderInfoBean", OrderCache.findOrderByNum("2012"));
        DriverGetMoney activity = Robolectric.buildActivity(DriverGetMoney.class, start).setup().get();
        // The screen is ready once the collect button shows the 100.0 amount; the QR intent then
        // carries that same amount as the float extra noPay.
        TestSupport.waitFor(() -> activity.hasGetMoney.getText().toString().contains("100.0"));
        assertEquals("请向客户收取100.0元", activity.tvNotify.getText().toString());

        activity.btnQrcodePay.performClick();
        Intent qr = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayByQRActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals(100f, qr.getFloatExtra("noPay", 0f), 0.001);

        // Clicking the button labelled with the amount confirms cash: the order is marked paid and
        // one payment with channel cash is stored.
        activity.hasGetMoney.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(1, order("2012").get("isPayed").getAsInt());
        assertEquals("cash", TestSupport.server().data.stored("payment").get(0).get("channel").getAsString());
    }
}
