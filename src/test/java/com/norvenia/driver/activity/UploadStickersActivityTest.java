/*
 * Covers the sticker upload screen against the test backend. It checks the rule text shown once
 * baseInfo arrives, a photo taken through the camera intent, and the submit that stores a sticker
 * record and the uploaded bytes. The camera result is faked with TestSupport.photoResult carrying
 * known bytes, so the stored upload can be compared byte for byte. The OK button of the success
 * dialog must finish the screen.
 */
package com.norvenia.driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadStickersActivityTest {
    @Test
    public void stickerInfoShowsAndPhotoIsUploaded() throws Exception {
        BackendServer server = TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1001");
        UploadStickersActivity activity = Robolectric.buildActivity(UploadStickersActivity.class).setup().get();
        TestSupport.waitFor(() -> activity.baseInfo != null);
        assertEquals("车身两侧和后门各贴一张，拍摄清晰的照片上传。", activity.tvRule.getText().toString());

        activity.ivPicture.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // ISO_8859_1 maps each char of this ASCII text to one byte, giving a fixed, known payload.
        byte[] photo = "sticker photo".getBytes(StandardCharsets.ISO_8859_1);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, TestSupport.photoResult("sticker.jpg", photo));
        TestSupport.waitFor(() -> activity.pictureInfo != null);
        activity.btnSubmit.performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(TestSupport.texts(dialog).contains("恭喜您已成功上传车贴"));
        // The stored record ties driver 1001 and sid 3 to an upload key, and that key must map to
        // exactly the photo bytes.
        JsonObject record = server.data.stored("sticker").get(0);
        assertEquals("1001", record.get("did").getAsString());
        assertEquals("3", record.get("sid").getAsString());
        assertArrayEquals(photo, server.data.uploads.get(record.get("key").getAsString()));
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
