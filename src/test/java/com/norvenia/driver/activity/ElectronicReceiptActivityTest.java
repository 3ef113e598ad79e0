/*
 * Exercises the electronic receipt screen for order 2008. It takes a receipt photo and uploads it,
 * then submits a typed receipt number. It checks the stored receipt and the order's new receipt
 * type. The order is patched on the server and cached before the screen opens, so the cached copy
 * carries the patched flag.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ElectronicReceiptActivityTest {
    @Test
    public void receiptPhotoAndNumberAreUploadedAndRecorded() throws Exception {
        TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1001");
        // Setting orderFlag to 4600 and recaching makes the cached order report receipt type 1,
        // checked here as a precondition.
        PayByQR2ActivityTest.order("2008").addProperty("orderFlag", 4600);
        TestSupport.cacheOrders();
        assertEquals(1, app.order.OrderCache.findOrderByNum("2008").getReceiptType());
        ElectronicReceiptActivity activity = Robolectric.buildActivity(ElectronicReceiptActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ElectronicReceiptActivity.class).putExtra("orderId", "2008"))
                .setup().get();

        activity.take_photo.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A valid JPEG from the quotation test is used rather than arbitrary bytes.
        byte[] photo = QuotationPaperUplaodActivityTest.jpeg();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, TestSupport.photoResult("receipt.jpg", photo));
        // uploadedUrl is set once the upload answers; the button then shows the retake label and
        // the URL is a key in the server uploads.
        TestSupport.waitFor(() -> activity.uploadedUrl != null);
        assertEquals("重新拍照", activity.take_photo.getText().toString());
        assertTrue(TestSupport.server().data.uploads.containsKey(activity.uploadedUrl));

        activity.receiptNumber.setText("HD20261216");
        // Submitting finishes the screen; the first stored receipt must carry the order id, the
        // uploaded URL and the typed number.
        activity.nextStepButton.performClick();
        TestSupport.waitFor(activity::isFinishing);
        JsonObject receipt = TestSupport.server().data.stored("receipt").get(0);
        assertEquals("2008", receipt.get("orderId").getAsString());
        assertEquals(activity.uploadedUrl, receipt.get("url").getAsString());
        assertEquals("HD20261216", receipt.get("receiptNo").getAsString());
        // After the submit, the screen's order store reports receipt type 2 instead of 1.
        assertEquals(2, activity.orderStore.getOrderInfo().getReceiptType());
    }
}
