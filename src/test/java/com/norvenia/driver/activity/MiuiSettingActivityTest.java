/*
 * Drives the background-location setting flow under Robolectric. A fragment's setting button opens
 * a help web page, and opens the MIUI settings screen once the MIUI version property is
 * overridden. On that screen each of the three settings rows is clicked and its system intent
 * checked. A guide activity is then expected after a short delay; it is built and dismissed by a
 * tap on its root view. The system property override is process-wide state, so the @After hook
 * clears it, and settingButton and find locate the button by its visible text rather than by id.
 */
package com.norvenia.driver.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.WebViewActivity;
import com.norvenia.driver.controller.fragment.RealTimeGrabListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MiuiSettingActivityTest {
    /**
     * Every shadowOf(app) call uses this application; started-activity intents queue on it, and
     * each getNextStartedActivity call takes the oldest unread one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, even a failing one, so the version override set partway through the
     * main test does not leak into later tests in the same process.
     */
    @After
    public void notMiui() {
        ShadowSystemProperties.override("ro.miui.ui.version.name", "");
    }

    @Test
    public void miuiPhoneGetsItsGuidesOthersTheHelpPage() {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        View setting = settingButton();
        setting.performClick();
        // The first click may start the help page asynchronously, so the test waits until an
        // intent is queued; peek does not consume it, and the next line then takes it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://h5.freightco.example/build/driver/location_help.html", help.getStringExtra("Url"));
        assertEquals("后台定位设置说明", help.getStringExtra("PAGE_TITLE"));

        // Only after this override does the same button route to MiuiSettingActivity, and that
        // second intent is read without waiting.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V9");
        setting.performClick();
        Intent miui = shadowOf(app).getNextStartedActivity();
        assertEquals(MiuiSettingActivity.class.getName(), miui.getComponent().getClassName());

        // The captured intent is replayed into a real activity build so its extras reach the
        // settings screen.
        MiuiSettingActivity activity = Robolectric.buildActivity(MiuiSettingActivity.class, miui).setup().get();
        // Each row must start two activities: the system settings intent at once, then a guide
        // screen after a delay that assertGuide waits out.
        activity.permissionSettingsRelativeLayout.performClick();
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", editor.getAction());
        assertEquals(app.getPackageName(), editor.getStringExtra("extra_pkgname"));
        assertGuide(MiuiPermissionSettingsGuideActivity.class);

        activity.powerSavingSettingsRelativeLayout.performClick();
        Intent hidden = shadowOf(app).getNextStartedActivity();
        assertEquals("miui.intent.action.HIDDEN_APPS_CONFIG_ACTIVITY", hidden.getAction());
        assertEquals(app.getPackageName(), hidden.getStringExtra("package_name"));
        assertGuide(MiuiPowerSavingSettingsGuideActivity.class);

        activity.locationSettingsRelativeLayout.performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertGuide(MiuiLocationSettingsGuideActivity.class);
    }

    /**
     * Advances the main looper by 600 ms so a delayed start can run, then expects the next queued
     * activity to be the given guide. It builds that guide from the intent and clicks the root of
     * its layout, and the guide must finish on that one tap. A guide delayed longer than 600 ms
     * would not yet be queued, and the class-name check would fail.
     */
    private void assertGuide(Class<? extends android.app.Activity> guide) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(guide.getName(), next.getComponent().getClassName());
        android.app.Activity shown = Robolectric.buildActivity(guide, next).setup().get();
        // The views passed to setContentView sit under android.R.id.content, so child 0 is the
        // guide's layout root.
        View root = ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        root.performClick();
        assertTrue(shown.isFinishing());
    }

    /**
     * Hosts RealTimeGrabListFragment in a bare FragmentActivity; commitNow attaches it at once, so
     * getView is already available to search.
     */
    private View settingButton() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RealTimeGrabListFragment fragment = new RealTimeGrabListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return find(fragment.getView(), "设置");
    }

    /**
     * Depth-first search that checks a node before its children and returns the first TextView,
     * buttons included, whose text equals the given string exactly. It returns null when nothing
     * matches, so a changed label surfaces as a NullPointerException at the click.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
