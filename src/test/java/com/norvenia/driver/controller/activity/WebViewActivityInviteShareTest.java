/*
 * Opens the invite page in WebViewActivity as logged-in driver 1001 and calls the page's
 * JavaScript bridge to share it. It then checks the share pop-up: both share targets answer with
 * the same install-prompt toast. Tapping the pop-up's root view dismisses it without finishing the
 * activity. The pop-up is found through the window manager, not through the activity.
 */
package com.norvenia.driver.controller.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityInviteShareTest {
    @Test
    public void sharingTheInviteLinkAsksWeChatWhichIsNotInstalled() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        String link = "http://h5.freightco.example/build/driver/invite.html?did=1001";
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("Url", link).putExtra("PAGE_TITLE", "邀请好友来开车");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(link, shadowOf(activity.mWebView).getLastLoadedUrl());

        // The bridge is registered under the name "android", so page scripts call the same object
        // the test casts here.
        WebViewJsBridge bridge = (WebViewJsBridge) shadowOf(activity.mWebView).getJavascriptInterface("android");
        bridge.shareThisPage(link, "邀请好友来开车", "好友完成首单，您得50摩范币");
        TestSupport.waitFor(() -> popup() != null);
        popup().findViewById(R.id.share_wechat).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next assertion prove the second button raised its
        // own toast, rather than reading the one left by the first tap.
        ShadowToast.reset();
        popup().findViewById(R.id.share_friend).performClick();
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Tapping the root view outside the content closes the pop-up; the wait below proves it
        // left the window manager.
        popup().findViewById(R.id.rootView).performClick();
        TestSupport.waitFor(() -> popup() == null);
        assertFalse(activity.isFinishing());
    }

    /**
     * Returns the root view of the first window whose name starts with "PopupWindow", or null when
     * none is attached. Callers poll it because the pop-up is shown and dismissed by posted work.
     */
    private static View popup() {
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) {
            if (name.startsWith("PopupWindow")) {
                return wm.getRootView(name);
            }
        }
        return null;
    }
}
