/*
 * Checks the order-income screen against seeded orders. It shows revenue, total price and service
 * fee, and its button either ends the order or, for an order that needs a waybill photo, opens the
 * upload screen. Each test resets the backend, logs in driver 1001 and clears started activities,
 * so getNextStartedActivity sees only what the test itself starts.
 */
package com.norvenia.driver.activity;

import android.content.Intent;

import com.norvenia.driver.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CurrentlyOrderRevenueActivityTest {
    @Before
    public void seededDriver() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static CurrentlyOrderRevenueActivity open(String orderId) {
        CurrentlyOrderRevenueActivity activity = Robolectric.buildActivity(CurrentlyOrderRevenueActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurrentlyOrderRevenueActivity.class).putExtra("orderId", orderId))
                .setup().get();
        // The revenue text ends with the currency suffix only once the order reply has been bound.
        TestSupport.waitFor(() -> activity.tvOrderRevenue.getText().toString().endsWith("元"));
        return activity;
    }

    @Test
    public void incomeShowsAndConfirmingEndsTheOrder() {
        TestSupport.server().data.payOnline("2012");
        CurrentlyOrderRevenueActivity activity = open("2012");
        // Revenue is the total minus the fee: 130.0 - 13.0 = 117.0.
        assertEquals("117.0元", activity.tvOrderRevenue.getText().toString());
        assertEquals("130.0元", activity.tvOrderTotalPrice.getText().toString());
        assertEquals("13.0元", activity.tvOrderInformationServiceFee.getText().toString());
        assertEquals("我知道了", activity.btnIKnow.getText().toString());

        activity.btnIKnow.performClick();
        // The click sends a request and does not finish the screen; finishing follows only after
        // the backend sets flag 20000.
        assertFalse(activity.isFinishing());
        TestSupport.waitFor(() -> PayByQR2ActivityTest.order("2012").get("orderFlag").getAsInt() == 20000);
        TestSupport.waitFor(activity::isFinishing);
    }

    @Test
    public void orderWithAWaybillAsksForItsPhoto() {
        CurrentlyOrderRevenueActivity activity = open("2013");
        assertEquals("90.0元", activity.tvOrderRevenue.getText().toString());
        assertEquals("上传二联单", activity.btnIKnow.getText().toString());

        activity.btnIKnow.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuotationPaperUplaodActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2013", next.getStringExtra("orderId"));
        // The button only opens the upload screen, so order 2013 stays at flag 5000.
        assertEquals(5000, PayByQR2ActivityTest.order("2013").get("orderFlag").getAsInt());
    }
}
