package com.norvenia.driver.activity;

import android.content.Intent;

import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayByQRActivityTest {
    @Test
    public void olderScreenShowsTheQrCodeAndClosesOncePaid() {
        TestSupport.freshServer();
        TestSupport.dropRequester();
        TestSupport.loginAs("1001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayByQRActivity.class)
                .putExtra("orderId", "2012").putExtra("noPay", 100f).putExtra("payPosition", 1);
        PayByQRActivity activity = Robolectric.buildActivity(PayByQRActivity.class, start).setup().get();
        TestSupport.waitFor(() -> activity.authCode != null);
        assertEquals("¥100.0", activity.moneyTextView.getText().toString());
        assertEquals("11", TestSupport.server().data.trades.get(activity.authCode).get("payType").getAsString());

        activity.okFancyButton.performClick();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());

        TestSupport.server().data.payOnline(activity.authCode);
        activity.okFancyButton.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("qr11", TestSupport.server().data.stored("payment").get(0).get("channel").getAsString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
