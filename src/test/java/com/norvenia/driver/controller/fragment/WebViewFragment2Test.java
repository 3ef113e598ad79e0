/*
 * Checks the second web-view fragment that MainActivity hosts. The first URL it loads must carry
 * the driver id, the session from login, and the device id and version code from config. Its
 * WebViewClient loads the join_step2 address in place but returns true for a foreign address and
 * starts an outside activity with it. Its JavaScript bridge, registered as "android", opens the
 * user-info and recharge screens, shows share popups, and switches to the grab list. The share
 * calls run on a worker thread, and their popups appear only after the main looper is idled.
 */
package com.norvenia.driver.controller.fragment;

import android.app.Application;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.DriverInformationActivity;
import com.norvenia.driver.activity.RechargeActivity;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.dialog.share.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragment2Test {
    // a phone-sized screen, so the share picture fits the drawing cache
    @Test
    @Config(qualifiers = "xxhdpi")
    public void joinStepsPageLoadsWithSessionAndItsBridgeOpensScreens() throws InterruptedException {
        TestSupport.freshServer();
        // loginAs returns the session id, which the expected URL embeds.
        String session = TestSupport.loginAs("1003");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor(() -> true);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        WebViewFragment2 join = (WebViewFragment2) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebViewFragment2).findFirst().get();

        String url = shadowOf(join.webView).getLastLoadedUrl();
        assertEquals("http://driver.example/Driver/join_step?did=1003&session_id=" + session
                + "&deviceid=" + ConfigUtils.getConfig(app, ConfigKey.DEVICE_ID)
                + "&fr=" + ConfigUtils.getConfig(app, ConfigKey.VER_CODE), url);

        WebViewClient client = shadowOf(join.webView).getWebViewClient();
        // A true return tells the WebView not to load the address itself. The address instead
        // becomes the data of the next started activity.
        assertTrue(client.shouldOverrideUrlLoading(join.webView, "http://elsewhere.example/page"));
        assertEquals("http://elsewhere.example/page", shadowOf(app).getNextStartedActivity().getDataString());
        // The return value is not checked here; what counts is that the view itself now shows this
        // address.
        client.shouldOverrideUrlLoading(join.webView, "http://driver.example/Driver/join_step2");
        assertEquals("http://driver.example/Driver/join_step2", shadowOf(join.webView).getLastLoadedUrl());

        WebViewFragment2.JsInterface bridge = (WebViewFragment2.JsInterface) shadowOf(join.webView).getJavascriptInterface("android");
        bridge.openUserInfoPage();
        assertEquals(DriverInformationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        bridge.openRechargePage();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the page calls the bridge on the WebView's own thread; the popup is made on the main thread
        Thread page = new Thread(() -> bridge.shareThisPage("http://driver.example/invite", "邀请", "加入车队"));
        page.start();
        page.join();
        assertNull(shadowOf(app).getLatestPopupWindow());
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share instanceof ShareDialog && share.isShowing());
        share.dismiss();
        // After the first popup is dismissed, a second share still leaves the old popup as the
        // latest until the looper runs. Only then does a new, showing popup replace it.
        page = new Thread(() -> bridge.shareQRImage("http://driver.example/invite"));
        page.start();
        page.join();
        assertTrue(shadowOf(app).getLatestPopupWindow() == share);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getLatestPopupWindow() != share && shadowOf(app).getLatestPopupWindow().isShowing());

        // Going to the grab page leaves a GrabListFragment present and the pager on page 0.
        bridge.gotoGrabPage();
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GrabListFragment));
        assertEquals(0, pager.getCurrentItem());
    }
}
