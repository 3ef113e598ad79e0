/*
 * Covers driver login across three tests. The first covers the permission request on first run,
 * the started services, the version check with its update prompt, and what a successful login
 * saves. The second covers a failed version check and the third refused input. Tests that skip the
 * permission screen grant the permissions up front. The one test that replaces a server handler
 * restores it in finally.
 */
package com.norvenia.driver.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.mylhyl.acp.AcpActivity;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.controller.activity.MainActivity;
import com.norvenia.driver.service.AMAPLocationService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.util.Validator;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest {
    @Test
    public void seededDriverLogsInAfterPermissionsAndVersionCheck() {
        BackendServer server = TestSupport.freshServer();
        Application app = RuntimeEnvironment.getApplication();
        // Building the login screen without granted permissions starts AcpActivity to ask for
        // them.
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();

        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(AcpActivity.class.getName(), ask.getComponent().getClassName());
        AcpActivity acp = Robolectric.buildActivity(AcpActivity.class, ask).setup().get();
        // The last permission request is answered by granting every requested permission and
        // passing an all-zero results array, zero being PackageManager.PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest request = shadowOf(acp).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        acp.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        // Started activities are drained so the later peek sees only activities started by the
        // login.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the framework's permission prompt
        }
        List<String> services = new ArrayList<>();
        // Every started service is drained into a list; the location service must be among them.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue(services.contains(AMAPLocationService.class.getName()));

        login.etUsername.setText("13800000001");
        login.etPassword.setText("123456");
        login.btnLogin.performClick();
        // Logging in with the seeded phone and password first raises the update dialog for version
        // 1.1.0; its right button lets the login go on.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(TestSupport.texts(update).contains("发现新版本1.1.0"));
        update.findViewById(R.id.right).performClick();

        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // After login, the saved token maps to driver 1001 in the server sessions, the driver id
        // is saved, the loading dialog is hidden and the push tag equals the driver's tag.
        assertEquals(server.data.driver("1001"), server.data.sessions.get(ConfigUtils.getConfig(app, ConfigKey.TOKEN)));
        assertEquals("1001", ConfigUtils.getConfig(app, ConfigKey.DRIVERID));
        assertFalse(login.loadingDialog.isShowing());
        assertEquals(server.data.driver("1001").get("tag").getAsString(), ConfigUtils.getConfig(app, ConfigKey.PUSH_TAG));

        // "later" holds for that version: the next login goes straight on
        login.btnLogin.performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(TestSupport.texts(ShadowAlertDialog.getLatestAlertDialog()).contains("发现新版本1.1.0"));
    }

    /**
     * Permissions are granted before the screen opens, so no request screen comes first. The
     * version endpoint answers 503 and login must still reach MainActivity.
     */
    @Test
    public void aFailedVersionCheckStillLogsIn() {
        BackendServer server = TestSupport.freshServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        server.on("/Setting/version", c -> new BackendServer.Reply(503, "{}"));
        try {
            Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
            login.etUsername.setText("13800000001");
            login.etPassword.setText("123456");
            login.btnLogin.performClick();
            TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The finally block puts back a handler serving the stored version object, so the 503
            // does not outlive this test.
            server.on("/Setting/version", c -> server.data.root.get("version"));
        }
    }

    @Test
    public void badInputIsRefusedWithItsMessage() {
        BackendServer server = TestSupport.freshServer();
        // The served versioncode is set to 1 before the screen opens.
        server.data.root.getAsJsonObject("version").addProperty("versioncode", 1);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();

        // A seven-digit number fails phone validation and shows the Validator's message as a
        // toast; after it, an empty password shows the password hint.
        login.etUsername.setText("1380000");
        login.etPassword.setText("123456");
        login.btnLogin.performClick();
        assertEquals(Validator.AppContextProvider.getValidationMessage(), ShadowToast.getTextOfLatestToast());

        login.etUsername.setText("13800000001");
        login.etPassword.setText("");
        login.btnLogin.performClick();
        assertEquals(app.getString(R.string.login_pwd_hint), ShadowToast.getTextOfLatestToast());

        // A wrong password gets the server's error toast; no activity is started and the saved
        // token stays empty.
        login.etPassword.setText("654321");
        login.btnLogin.performClick();
        TestSupport.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", ConfigUtils.getConfig(app, ConfigKey.TOKEN));
    }
}
