/*
 * Covers the settings screen. Each row's click is checked to start the activity or dial intent it
 * names, and the logout button is checked to show its confirmation dialog. The second test writes
 * a log line first, then expects that ten taps on the logo start nothing, that the eleventh opens
 * a log viewer, and that the viewer lists every file in the log directory.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.jiongbull.jlog.JLog;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.FeedbackActivity;
import com.norvenia.driver.test.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.AppLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void eachRowOpensWhatItNames() {
        TestSupport.loginAs("1001");
        Application app = RuntimeEnvironment.getApplication();
        // The number is saved before the activity is built, because the screen shows it once set
        // up.
        ConfigUtils.saveConfig(app, ConfigKey.CUSTOM_SERVICE_NUMBER, "4001234567");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("4001234567", activity.tvCustomServiceNumber.getText().toString());

        activity.rlSystemcheck.performClick();
        // Each getNextStartedActivity pops one intent, so each check sees only what the click just
        // above it started.
        assertEquals(SystemCheckoutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.rlFeedback.performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.rlConsumerHotline.performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is "tel:" followed by the saved number.
        assertEquals("tel:4001234567", dial.getDataString());

        activity.btnOutLogin.performClick();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Only the dialog's presence and title are checked here; confirming it is covered by the
        // logout test.
        assertTrue(exit.isShowing());
        assertEquals(app.getString(R.string.myinfo_exit_app), shadowOf(exit).getTitle().toString());
    }

    @Test
    public void tappingTheLogoOpensTheLogViewer() {
        Application app = RuntimeEnvironment.getApplication();
        // Writing an error line makes sure the log directory holds at least one file to list.
        AppLog.error("SettingActivityTest", "a line for the log file");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Ten taps must start nothing, and the eleventh, below, opens the viewer.
        for (int i = 0; i < 10; i++) {
            activity.imgLogo.performClick();
        }
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        activity.imgLogo.performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), viewer.getComponent().getClassName());

        Main2Activity logs = Robolectric.buildActivity(Main2Activity.class, viewer).setup().get();
        String listed = ((TextView) logs.findViewById(R.id.tv_test)).getText().toString();
        // The log directory sits under the app's external files directory; list() gives null if it
        // does not exist, and the next assertion would then throw.
        String[] files = new File(app.getExternalFilesDir(null), JLog.getSettings().getLogDir()).list();
        assertTrue(files.length > 0);
        for (String name : files) {
            // Each file name must appear followed by a newline in the viewer's text.
            assertTrue(listed, listed.contains(name + "\n"));
        }
    }
}
