/*
 * Tests the system-check screen. The push test sends a test push and replays the stored payload to
 * PushReceiverIntentService as a received message, expecting a success toast. A second tap within
 * the cooldown is refused, and a second screen that gets no answer reports failure once its
 * resetTask runs. The other test drives the GPS check with the provider off and then on, and opens
 * the FAQ and GPS help pages.
 */
package com.norvenia.driver.controller.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.service.PushReceiverIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemCheckoutActivityTest {
    @Test
    public void pushTestGetsItsAnswerOrTimesOut() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        SystemCheckoutActivity activity = Robolectric.buildActivity(SystemCheckoutActivity.class).setup().get();
        activity.orderPushItem.performClick();
        // TestSupport.server() gives the backend the test works against; the test waits until the
        // app has stored a push request there.
        TestSupport.waitFor(() -> !TestSupport.server().data.stored("push").isEmpty());
        List<JsonObject> pushes = TestSupport.server().data.stored("push");
        // The last stored push is the one this tap sent, and its action must be 600000.
        JsonObject push = pushes.get(pushes.size() - 1);
        assertEquals("600000", push.get("action").getAsString());

        // Wraps the stored push as the content of a message intent, in the shape
        // PushReceiverIntentService receives.
        Intent delivery = new Intent("com.alibaba.sdk.android.push.RECEIVE").putExtra("type", "message")
                .putExtra("messageId", "m1").putExtra("title", "test")
                .putExtra("content", push.toString());
        // Creates and starts the service directly, so the answer arrives without any real push
        // channel.
        Robolectric.buildService(PushReceiverIntentService.class, delivery).create().startCommand(0, 1);
        TestSupport.waitFor(() -> "测试成功".equals(ShadowToast.getTextOfLatestToast()));
        // resetTask is run at once instead of waiting for its timer; once an answer has arrived,
        // the toast must still read success afterwards.
        activity.resetTask.run();
        TestSupport.waitFor(() -> true);
        assertEquals("测试成功", ShadowToast.getTextOfLatestToast());

        activity.orderPushItem.performClick();
        // A repeat tap on the same screen gets the one-minute cooldown toast.
        assertEquals("1分钟内请勿重新测试", ShadowToast.getTextOfLatestToast());

        // A new screen can start its own test, but no answer is delivered to it, so running its
        // reset must give the failure toast.
        SystemCheckoutActivity second = Robolectric.buildActivity(SystemCheckoutActivity.class).setup().get();
        second.orderPushItem.performClick();
        second.resetTask.run();
        TestSupport.waitFor(() -> "测试推送失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void gpsCheckFollowsLocationAndHelpPagesOpen() {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is disabled before the screen is built.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SystemCheckoutActivity activity = Robolectric.buildActivity(SystemCheckoutActivity.class).setup().get();
        activity.gpsItem.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog).contains("请打开GPS"));
        dialog.findViewById(R.id.left).performClick();
        // The dialog's left button must open the location source settings.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Clears the previous toasts so the next assertion can only see a toast from this click.
        ShadowToast.reset();
        activity.gpsItem.performClick();
        // With GPS on but no location available, the check reports an address failure.
        assertEquals("获取地址失败，请重试", ShadowToast.getTextOfLatestToast());

        activity.faqTv.performClick();
        Intent faq = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(app.getString(R.string.faq), faq.getStringExtra("PAGE_TITLE"));
        activity.gpsTv.performClick();
        // The GPS help link must open a URL ending in the #m_2 anchor.
        assertTrue(shadowOf(app).getNextStartedActivity().getStringExtra("Url").endsWith("#m_2"));
    }
}
