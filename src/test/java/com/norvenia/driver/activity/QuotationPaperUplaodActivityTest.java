/*
 * Uploads a waybill photo for order 2013 and confirms the order with it. Submit stores nothing
 * before a photo exists. Tapping the photo launches the camera, whose result carries a small JPEG
 * that must reach the server unchanged. A submit while the order is unpaid fails with a retry
 * toast and leaves the button enabled. With isPayed at 1 it succeeds: the order gets the photo URL
 * and flag 20000, and a quotation record holds the photo path.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuotationPaperUplaodActivityTest {
    /**
     * Encodes a blank 40 by 30 bitmap as quality-90 JPEG; the bytes are later compared one by one
     * with what the server received.
     */
    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    @Test
    public void waybillPhotoIsUploadedAndTheOrderConfirmedWithIt() throws Exception {
        TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1001");
        QuotationPaperUplaodActivity activity = Robolectric.buildActivity(QuotationPaperUplaodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuotationPaperUplaodActivity.class).putExtra("orderId", "2013"))
                .setup().get();
        activity.btnSubmit.performClick();
        // With no photo taken, a submit stores no quotation record.
        assertTrue(TestSupport.server().data.stored("quotation").isEmpty());

        activity.ivPhoto.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] photo = jpeg();
        // photoResult builds the camera result from a file name and bytes, and the activity then
        // uploads them, setting photoPath when done.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, TestSupport.photoResult("waybill.jpg", photo));
        TestSupport.waitFor(() -> activity.photoPath != null);
        assertTrue(java.util.Arrays.equals(photo, TestSupport.server().data.uploads.get(activity.photoPath)));

        JsonObject order = PayByQR2ActivityTest.order("2013");
        // The order is set unpaid so this submit fails, then set paid again so the next one
        // succeeds.
        order.addProperty("isPayed", 0);
        activity.btnSubmit.performClick();
        TestSupport.waitFor(() -> "失败,请重试!".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the button stays enabled, so a retry can follow.
        assertTrue(activity.btnSubmit.isEnabled());
        order.addProperty("isPayed", 1);
        activity.btnSubmit.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals(activity.photoUrl, order.get("quotationPhoto").getAsString());
        assertEquals(activity.photoPath, TestSupport.server().data.stored("quotation").get(0).get("photoPath").getAsString());
        assertEquals(20000, order.get("orderFlag").getAsInt());
    }
}
