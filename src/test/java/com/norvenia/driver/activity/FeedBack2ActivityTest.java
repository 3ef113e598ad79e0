/*
 * Runs the photo feedback screen from start to submit. It covers the loaded feedback types, a
 * refused empty submit and a picked photo that is uploaded. The final submit records the feedback
 * and opens the feedback list. Storage and camera permissions are granted before the screen is
 * built.
 */
package com.norvenia.driver.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.FeedBack2ListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBack2ActivityTest {
    @Test
    public void typedFeedbackWithPhotoIsRecordedAndListOpens() throws Exception {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FeedBack2Activity activity = Robolectric.buildActivity(FeedBack2Activity.class).setup().get();
        // typeList is filled asynchronously; the first type and the status label are checked once
        // it is set.
        TestSupport.waitFor(() -> activity.typeList != null);
        assertEquals("功能异常", activity.tvTypeNow.getText().toString());
        assertEquals("已处理", activity.tvStatus.getText().toString());

        activity.btnSubmit.performClick();
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());

        // External storage is pointed at the parent of the public pictures folder. FileProvider's
        // static sCache of path roots is then cleared by reflection, so the next lookup builds its
        // roots from the new storage directory rather than a cached one.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity.ivPhoto1.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picked photo is a four-byte file in app storage, returned as a file URI in the
        // picker result.
        File photo = new File(app.getFilesDir(), "fb.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // uploadedUrls is keyed by the file's path, so the wait ends when that photo's upload
        // answer is recorded.
        TestSupport.waitFor(() -> activity.uploadedUrls.get(photo.getPath()) != null);

        ((EditText) activity.findViewById(R.id.et_comment_content)).setText("地图不显示");
        activity.btnSubmit.performClick();
        TestSupport.waitFor(activity::isFinishing);

        // Submitting finishes the screen and starts FeedBack2ListActivity; the last stored
        // feedback has the typed text, the shown type as fbtype and one picture.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedBack2ListActivity.class.getName(), next.getComponent().getClassName());
        List<JsonObject> stored = TestSupport.server().data.stored("feedback");
        JsonObject last = stored.get(stored.size() - 1);
        assertEquals("地图不显示", last.get("content").getAsString());
        assertEquals("功能异常", last.get("fbtype").getAsString());
        assertEquals(1, last.getAsJsonArray("pics").size());
        assertTrue(TestSupport.server().data.uploads.size() > 0);
        // After the upload the first photo's status view is no longer shown.
        assertFalse(activity.tvPhoto1Status.isShown());
    }
}
