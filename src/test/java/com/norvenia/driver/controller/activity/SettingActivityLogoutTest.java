/*
 * Checks both ways a driver's session ends: an explicit logout from settings, and a session the
 * backend no longer recognises. The first test confirms the logout dialog while a NoExit security
 * manager turns any JVM exit into an exception. It then checks that the backend session is gone,
 * that token and driver id are empty, and that a later welcome screen routes to login. The second
 * test drops every backend session before opening the main screen, then waits for the logout
 * request and for the login screen to start.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.Login2Activity;
import com.norvenia.driver.utilsnew.PrefKey;
import com.norvenia.driver.utilsnew.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityLogoutTest {
    @Test
    public void logoutEndsTheSessionAndTheNextStartOpensLogin() {
        BackendServer server = TestSupport.freshServer();
        Application app = RuntimeEnvironment.getApplication();
        // The returned session key is kept so the test can later check that the backend removed
        // it.
        String session = TestSupport.loginAs("1001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.btnOutLogin.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The previous manager is restored in finally, so NoExit does not outlive this block even
        // if the wait fails.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Ends when Robolectric has recorded the app killing its own process id.
            TestSupport.waitFor(() -> ShadowProcess.wasKilled(Process.myPid()));
        } finally {
            System.setSecurityManager(host);
        }
        assertFalse(server.data.sessions.containsKey(session));
        // Logout leaves both config values as empty strings.
        assertEquals("", ConfigUtils.getConfig(app, ConfigKey.TOKEN));
        assertEquals("", ConfigUtils.getConfig(app, ConfigKey.DRIVERID));
        assertTrue(settings.isFinishing());

        // Sets the privacy-agreement flag before the welcome screen is built, so its startup
        // routing is what gets tested.
        PreferenceStore.getInstance(app).putBoolean(PrefKey.HAS_AGREE_PRIVACY_AGREEMENT, true);
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Advances the main looper by three seconds so that delayed work queued by the welcome
        // screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Login2Activity.class.getName(), lastStarted(app).getComponent().getClassName());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() {
        BackendServer server = TestSupport.freshServer();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.loginAs("1001");
        // With every session removed, the token stored by loginAs is no longer known to the
        // backend.
        server.data.sessions.clear();

        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the app to send a request whose path starts with the driver logout endpoint,
        // as recorded in the server log.
        TestSupport.waitFor(() -> server.log.stream().anyMatch(r -> r.startsWith("/DriverApi/driverLogout")));
        List<String> started = new ArrayList<>();
        TestSupport.waitFor(() -> {
            // Each poll drains every started intent into the list, since other activities may
            // start before login does.
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(Login2Activity.class.getName());
        });
        assertEquals("", ConfigUtils.getConfig(app, ConfigKey.TOKEN));
        assertEquals("", ConfigUtils.getConfig(app, ConfigKey.DRIVERID));
    }

    /**
     * Pops every queued started intent and returns the last one, or an empty Intent when none was
     * queued; that Intent has no component, so the caller's getComponent() call would throw.
     */
    private static Intent lastStarted(Application app) {
        Intent last = new Intent();
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            last = next;
        }
        return last;
    }

    /** Keeps the process's exit from ending the test JVM (logout ends the app's process). */
    static final class NoExit extends SecurityManager {
        /**
         * Both checkPermission overrides allow everything, so installing this manager refuses
         * nothing but exit.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkPermission(Permission permission, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Throwing here makes an exit call return control to the test instead of stopping the
            // JVM.
            throw new SecurityException("exit " + status);
        }
    }
}
