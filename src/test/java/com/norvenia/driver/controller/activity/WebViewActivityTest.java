/*
 * Drives the app-link entry point PageRedirectActivity. A "wap" link becomes a WebViewActivity
 * launch whose URL, title and JavaScript bridge are then exercised. A "native" link becomes an
 * inner-scheme intent that resolves to CallPhoneActivity. The first test needs a fresh server and
 * a session. Its logout step runs under NoExit, so a process exit turns into an exception.
 * Afterwards the test checks that the session is gone on the server, the token is empty and the
 * page is finishing.
 */
package com.norvenia.driver.controller.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManagerGlobal;

import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.security.Permission;

import app.config.ConfigKey;
import app.config.ConfigUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * Shared by both tests for reading the started-activity queue and the config store.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appLinkOpensThePageAndItsButtonsWork() {
        TestSupport.freshServer();
        String session = TestSupport.loginAs("1001");
        // The url and title query parameters become the loaded URL and the title text asserted
        // below.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nvdriver://wap?url=http://h5.freightco.example/rank.html&title=排行"));
        PageRedirectActivity redirect = Robolectric.buildActivity(PageRedirectActivity.class, link).setup().get();
        TestSupport.waitFor(redirect::isFinishing);
        // getNextStartedActivity removes the intent the redirect started; that intent is then used
        // to build the real page.
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());

        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ShadowWebView web = shadowOf(activity.mWebView);
        assertEquals("http://h5.freightco.example/rank.html", web.getLastLoadedUrl());
        assertEquals("排行", activity.mPageTitleTextView.getText().toString());

        WebViewJsBridge bridge = (WebViewJsBridge) web.getJavascriptInterface("android");
        bridge.refresh();
        // The reload runs after posted work, so the test polls until exactly one reload has
        // happened.
        TestSupport.waitFor(() -> web.getReloadInvocations() == 1);
        bridge.shareThisPage("http://h5.freightco.example/rank.html", "排行", "本周排行");
        TestSupport.waitFor(() -> java.util.Arrays.stream(WindowManagerGlobal.getInstance().getViewRootNames())
                .anyMatch(name -> name.startsWith("PopupWindow")));
        bridge.close();
        TestSupport.waitFor(activity::isFinishing);

        // A new activity is built from the same intent because the first one is finishing after
        // close().
        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // Logout may end the process; NoExit turns that into a SecurityException. The finally
        // block restores the previous manager so later code runs as before.
        System.setSecurityManager(new NoExit());
        try {
            ((WebViewJsBridge) shadowOf(second.mWebView).getJavascriptInterface("android")).logout();
            // The ISLOGIN flag turning "false" is the signal that logout has finished.
            TestSupport.waitFor(() -> "false".equals(ConfigUtils.getConfig(app, ConfigKey.ISLOGIN)));
        } finally {
            System.setSecurityManager(previous);
        }
        assertFalse(TestSupport.server().data.sessions.containsKey(session));
        assertEquals("", ConfigUtils.getConfig(app, ConfigKey.TOKEN));
        assertTrue(second.isFinishing());
    }

    @Test
    public void nativeLinkOpensTheScreenItNames() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nvdriver://native?page=callPhone&phone=4001234567"));
        PageRedirectActivity redirect = Robolectric.buildActivity(PageRedirectActivity.class, link).setup().get();
        TestSupport.waitFor(redirect::isFinishing);
        Intent next = shadowOf(app).getNextStartedActivity();
        // The page parameter becomes the path of the inner scheme, while the whole query string is
        // carried over unchanged.
        assertEquals("nvdriverinner://native/callPhone?page=callPhone&phone=4001234567", next.getDataString());
        // Resolving through the package manager checks that the inner URI maps to
        // CallPhoneActivity without starting that screen.
        assertEquals(CallPhoneActivity.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
    }

    /** Keeps the JVM alive where the app ends its process after logging out. */
    static final class NoExit extends SecurityManager {
        /**
         * Every other permission check passes, so only exit is blocked.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status goes into the message so a blocked exit shows which code it was called
            // with.
            throw new SecurityException("exit " + status);
        }
    }
}
