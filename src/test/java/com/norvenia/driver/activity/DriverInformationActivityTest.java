/*
 * Checks the driver profile screen for a logged-in driver. It covers the loaded profile text, the
 * ID-card entry for an approved driver, and the avatar change. That change runs from a header
 * dialog through the camera to the backend upload and the refreshed image. The camera result is
 * answered on the same activity that opened the dialog, so the steps must run in this order.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverInformationActivityTest {
    @Test
    public void profileShowsAndNewAvatarIsUploadedAndShown() throws Exception {
        BackendServer server = TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1001");
        DriverInformationActivity activity = Robolectric.buildActivity(DriverInformationActivity.class).setup().get();
        // Profile data arrives asynchronously; the texts are read only once driverInfo is set.
        TestSupport.waitFor(() -> activity.driverInfo != null);
        assertTrue(TestSupport.texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "手机：13800000001", "车辆信息：京A12345", "常驻地址：朝阳区望京街道")));
        // No avatar is drawn before a new one is uploaded.
        assertNull(activity.headView.getDrawable());
        activity.idCardView.performClick();
        Intent idCard = shadowOf(activity).getNextStartedActivity();
        // The ID-card screen is built from the exact intent the profile fired; for driver 1001 its
        // submit button shows the locked after-approval text.
        DriverIDCardUplaodActivity approved = Robolectric.buildActivity(DriverIDCardUplaodActivity.class, idCard).setup().get();
        assertEquals("资料审核通过后，无法修改", approved.btnSubmit.getText().toString());

        activity.headView.performClick();
        TestSupport.waitFor(() -> true);
        // The avatar chooser is a DialogFragment added under the tag "header"; the always-true
        // waits give waitFor its turn before the dialog and the camera intent are read.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("header");
        dialog.getView().findViewById(R.id.btn_take_photo).performClick();
        TestSupport.waitFor(() -> true);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A real 4×4 red PNG is encoded so the reply holds decodable image bytes, which the final
        // BitmapDrawable check relies on.
        Bitmap face = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, TestSupport.photoResult("face.png", png.toByteArray()));

        // The toast marks the finished upload; the driver's headPic must then be a key in the
        // server's uploads.
        TestSupport.waitFor(() -> "头像已更新".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject driver = server.data.driver("1001");
        assertTrue(server.data.uploads.containsKey(driver.get("headPic").getAsString()));
        // The image may be set after the toast, so this waits again before checking its type.
        TestSupport.waitFor(() -> activity.headView.getDrawable() != null);
        assertTrue(activity.headView.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
    }
}
