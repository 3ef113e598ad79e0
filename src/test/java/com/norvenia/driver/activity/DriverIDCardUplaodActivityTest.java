/*
 * Drives the ID-card screen in editable, all-fields mode for driver 1003. A camera result uploads
 * the photo, and the uploaded key is held in cardNumberDraft. A malformed ID number is refused
 * with a toast and no update, and a corrected one is then submitted. The driver record must end
 * with that number and the photo key.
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
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DriverIDCardUplaodActivityTest {
    @Test
    public void idCardPhotoAndNumberAreRecordedAndMalformedNumberRefused() throws Exception {
        BackendServer server = TestSupport.freshServer();
        TestSupport.forgetFileProviderPaths();
        TestSupport.loginAs("1003");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DriverIDCardUplaodActivity.class)
                .putExtra("editable", true).putExtra("editType", DriverIDCardUplaodActivity.EDIT_TYPE_ALL);
        DriverIDCardUplaodActivity activity = Robolectric.buildActivity(DriverIDCardUplaodActivity.class, start).setup().get();

        activity.photoView.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                TestSupport.photoResult("idcard.jpg", "id card photo".getBytes(StandardCharsets.ISO_8859_1)));
        // cardNumberDraft stays null until the upload reply arrives, and its value must be a key
        // in the backend's uploads.
        TestSupport.waitFor(() -> activity.cardNumberDraft != null);
        assertTrue(server.data.uploads.containsKey(activity.cardNumberDraft));

        // The two numbers differ only in their last character: this one is refused and the next
        // accepted.
        activity.etIdcardNumber.setText("110105199003071238");
        activity.btnSubmit.performClick();
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());
        // No driverUpdate is stored, so the refusal happens before any request is sent.
        assertTrue(server.data.stored("driverUpdate").isEmpty());

        activity.etIdcardNumber.setText("110105199003071239");
        activity.btnSubmit.performClick();
        TestSupport.waitFor(activity::isFinishing);
        assertEquals("信息提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject driver = server.data.driver("1003");
        assertEquals("110105199003071239", driver.get("idCard").getAsString());
        // The photo key sent with the submission is the one the upload returned.
        assertEquals(activity.cardNumberDraft, driver.get("idCardPic").getAsString());
        assertFalse(server.data.stored("driverUpdate").isEmpty());
    }
}
