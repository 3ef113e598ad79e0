/*
 * Checks the plain feedback screen: an empty submit is refused and stores nothing, then typed text
 * is sent with the logged-in driver's id.
 */
package com.norvenia.driver.activity;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void emptyTextIsRefusedThenTextIsSent() {
        TestSupport.freshServer();
        TestSupport.loginAs("1002");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Counting before the first click lets the refusal be checked as nothing added, whatever
        // the server already holds.
        int before = TestSupport.server().data.stored("feedback").size();

        activity.mOk.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestSupport.server().data.stored("feedback").size());

        ((EditText) activity.findViewById(R.id.et_complaint_detail)).setText("收不到推送");
        activity.mOk.performClick();
        // The wait ends when the screen finishes or OK is enabled again, whichever way the screen
        // reacts to the reply.
        TestSupport.waitFor(() -> activity.isFinishing() || activity.mOk.isEnabled());
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = TestSupport.server().data.stored("feedback");
        assertEquals("收不到推送", stored.get(stored.size() - 1).get("content").getAsString());
        // did is the id given to loginAs, 1002.
        assertEquals("1002", stored.get(stored.size() - 1).get("did").getAsString());
    }
}
