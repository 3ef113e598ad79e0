/*
 * Exercises the QR payment screen for order 2012 against the test server. open starts the screen
 * at pay position 2 and waits for a trade number. The shown image is decoded with ZXing and must
 * carry a pay link for that trade. Switching channel makes a new trade and code; checking payment
 * is refused until the server marks the trade paid, after which the screen finishes into the
 * revenue screen. A second test settles by cash, and order is shared with
 * QuotationPaperUplaodActivityTest.
 */
package com.norvenia.driver.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.norvenia.driver.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayByQR2ActivityTest {
    /**
     * Runs before each test: fresh data, driver 1001 logged in, and queued start intents dropped,
     * so getNextStartedActivity returns only what the test itself caused.
     */
    @Before
    public void seededDriver() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Package-visible lookup that other tests here use to read or change a seeded order by id.
     */
    static JsonObject order(String id) {
        return TestSupport.server().data.first("orders", o -> id.equals(o.get("orderId").getAsString()));
    }

    private static PayByQR2Activity open(String orderId) {
        // With payPosition 2, the first trade is expected to have payType 11.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PayByQR2Activity.class)
                .putExtra("orderId", orderId).putExtra("payPosition", 2);
        PayByQR2Activity activity = Robolectric.buildActivity(PayByQR2Activity.class, start).setup().get();
        // authCode is set once the screen's trade request returns, and the test reads the QR image
        // right after this wait.
        TestSupport.waitFor(() -> activity.authCode != null);
        return activity;
    }

    /**
     * Decodes the displayed QR image. The ImageView must hold a BitmapDrawable, whose ARGB pixels
     * feed an RGBLuminanceSource; HybridBinarizer thresholds them, and PURE_BARCODE tells
     * QRCodeReader the image holds only the code. Returns the encoded text, or throws a ZXing
     * exception when no code is found.
     */
    private static String shownQrCode(PayByQR2Activity activity) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) activity.ivQrcode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void qrCodeOfTheChosenChannelShowsUntilTheCustomerPays() throws Exception {
        PayByQR2Activity activity = open("2012");
        assertEquals("100.0元", activity.tvMoney.getText().toString());
        assertEquals(View.GONE, activity.llPayZero.getVisibility());
        // Trades are keyed by the trade number the screen holds in authCode.
        JsonObject wechat = TestSupport.server().data.trades.get(activity.authCode);
        assertEquals("11", wechat.get("payType").getAsString());
        assertEquals(100.0, wechat.get("amount").getAsDouble(), 0.001);
        assertEquals("http://driver.freightco.example/stub/pay?tradeNum=" + activity.authCode, shownQrCode(activity));

        String first = activity.authCode;
        activity.fancyButtonAlipay.performClick();
        // The Alipay button creates a fresh trade, so the wait is on authCode changing; this keeps
        // the test from reading the old trade.
        TestSupport.waitFor(() -> !first.equals(activity.authCode));
        assertEquals("5", TestSupport.server().data.trades.get(activity.authCode).get("payType").getAsString());
        assertEquals("http://driver.freightco.example/stub/pay?tradeNum=" + activity.authCode, shownQrCode(activity));

        activity.btnAction1.performClick();
        // Before payment, the check only shows this toast and the screen stays open.
        TestSupport.waitFor(() -> "用户尚未支付，请稍后再查".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Marks the current trade paid on the server so the next check succeeds.
        TestSupport.server().data.payOnline(activity.authCode);
        activity.btnAction1.performClick();
        TestSupport.waitFor(activity::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CurrentlyOrderRevenueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2012", next.getStringExtra("orderId"));
        // The channel is "qr" plus the paid trade's payType, here 5 after the switch to Alipay.
        assertEquals("qr5", TestSupport.server().data.stored("payment").get(0).get("channel").getAsString());
    }

    @Test
    public void cashIsConfirmedOnTheStandIn() {
        PayByQR2Activity activity = open("2012");
        // The cash button label embeds the order amount, 100.0.
        assertEquals("收到现金(100.0)元", activity.btnAction3.getText().toString());

        activity.btnAction3.performClick();
        TestSupport.waitFor(activity::isFinishing);

        // Cash settles without a trade: the order's isPayed becomes 1 and one payment with channel
        // cash is stored.
        assertEquals(1, order("2012").get("isPayed").getAsInt());
        assertEquals("cash", TestSupport.server().data.stored("payment").get(0).get("channel").getAsString());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CurrentlyOrderRevenueActivity.class.getName(), next.getComponent().getClassName());
    }
}
