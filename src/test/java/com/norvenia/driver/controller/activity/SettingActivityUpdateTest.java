/*
 * Exercises the version check from settings against the backend's "version" record. The first test
 * sees an offer dialog with the version name and notes and postpones it. Setting type to 2 then
 * makes the next check a forced update, with no postpone button, which downloads the package and
 * starts an installer intent. The second test sets versioncode to 1 and expects an up-to-date
 * toast and no dialog.
 */
package com.norvenia.driver.controller.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityUpdateTest {
    @Test
    public void newerVersionIsOfferedPostponedForcedAndDownloaded() throws Exception {
        BackendServer server = TestSupport.freshServer();
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.loginAs("1001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.rlVersionUpgrate.performClick();
        // The check is asynchronous, so the test waits for any dialog to appear.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(TestSupport.texts(offer).contains("发现新版本1.1.0"));
        assertTrue(TestSupport.texts(offer).contains("1. 抢单列表显示更清楚\n2. 修复已知问题"));
        // The right button postpones, which must close the dialog.
        offer.findViewById(R.id.right).performClick();
        assertFalse(offer.isShowing());

        // Setting type 2 in the backend record turns the next offer into a forced update.
        server.data.root.getAsJsonObject("version").addProperty("type", 2);
        settings.rlVersionUpgrate.performClick();
        // Waits for a different dialog object than the first offer, which is compared by identity.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offer);
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // A forced offer hides the postpone button and leaves only the left button.
        assertEquals(View.GONE, forced.findViewById(R.id.right).getVisibility());
        forced.findViewById(R.id.left).performClick();

        // The download is asynchronous, and the installer is only started once it completes.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The package must be saved in a "bluedriver" directory directly under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "bluedriver"), apk.getParentFile());
        // The downloaded file, decoded as UTF-8, must hold exactly the text "package 1.1.0".
        assertEquals("package 1.1.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void sameVersionIsReportedUpToDate() {
        BackendServer server = TestSupport.freshServer();
        // With versioncode 1 the check finds nothing newer.
        server.data.root.getAsJsonObject("version").addProperty("versioncode", 1);
        TestSupport.loginAs("1001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.rlVersionUpgrate.performClick();
        TestSupport.waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
