/*
 * Covers the QR flow that starts from DriverGetMoney, whose QR button opens PayByQRActivity for
 * order 2012 with a new trade and its amount. A check before payment closes its dialog but keeps
 * the screen open. A second instance left by back and then destroyed must dismiss its dialog. Once
 * the trade is paid, the check finishes both the QR screen and the bill screen and starts nothing
 * else.
 */
package com.norvenia.driver.activity;

import android.content.Intent;

import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.DriverGetMoney;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.order.OrderCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayByQRActivityTest {
    @Test
    public void olderFlowShowsTheQrCodeAndClosesBothScreensOncePaid() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // findOrderByNum below reads from OrderCache, so the cache is filled first.
        TestSupport.cacheOrders();
        DriverGetMoney bill = Robolectric.buildActivity(DriverGetMoney.class, new Intent(RuntimeEnvironment.getApplication(),
                DriverGetMoney.class).putExtra("orderInfoBean", OrderCache.findOrderByNum("2012"))).setup().get();
        // The QR button gets its listener only after loading, so a click before this wait would do
        // nothing.
        TestSupport.waitFor(() -> bill.findViewById(R.id.btn_qrcode_pay).hasOnClickListeners());
        // Drops intents queued during setup so the next one read is the QR screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        bill.findViewById(R.id.btn_qrcode_pay).performClick();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        PayByQRActivity activity = Robolectric.buildActivity(PayByQRActivity.class, start).setup().get();
        TestSupport.waitFor(() -> activity.authCode != null);
        assertEquals("¥100.0", activity.moneyTextView.getText().toString());
        assertEquals("11", TestSupport.server().data.trades.get(activity.authCode).get("payType").getAsString());

        activity.okFancyButton.performClick();
        // A dialog shows during the check and hides when the unpaid answer arrives, with the
        // screen left open.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        // A second screen on the same intent checks leaving during a request: back finishes it
        // with the dialog still showing, and destroy must dismiss that dialog.
        org.robolectric.android.controller.ActivityController<PayByQRActivity> leaving = Robolectric.buildActivity(PayByQRActivity.class, start).setup();
        TestSupport.waitFor(() -> leaving.get().authCode != null);
        leaving.get().onBackPressed();
        assertTrue(leaving.get().isFinishing() && ShadowDialog.getLatestDialog().isShowing());
        leaving.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Waits for all outstanding requests so the second instance's traffic is done before the
        // paid check.
        TestSupport.waitFor(TestSupport::requestsDone);

        TestSupport.server().data.payOnline(activity.authCode);
        activity.okFancyButton.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("qr11", TestSupport.server().data.stored("payment").get(0).get("channel").getAsString());
        // Paying finishes the bill screen as well, and no further activity is started.
        assertTrue(bill.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
