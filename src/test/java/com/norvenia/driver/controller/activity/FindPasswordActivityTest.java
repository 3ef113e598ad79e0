/*
 * Walks a full password reset, starting from the login screen, for the driver with this phone
 * number, whom the backend holds as driver 1002 with password 123456. A code is requested, a wrong
 * code is rejected without changing the stored password, and then the code the backend recorded is
 * accepted. After that the old password fails to log in while the new one opens the main screen.
 * The same login activity instance is reused after the reset screen finishes.
 */
package com.norvenia.driver.controller.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.Login2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {
    static final String PHONE = "13800000002";

    @Test
    public void codeResetsThePasswordAndOnlyTheNewOneLogsIn() {
        BackendServer server = TestSupport.freshServer();
        server.data.root.getAsJsonObject("version").addProperty("versioncode", 1);
        Application app = RuntimeEnvironment.getApplication();
        // The listed permissions are granted before the login screen starts, so it opens with them
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        login.findViewById(R.id.tv_retrieve_password).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        FindPasswordActivity reset = Robolectric.buildActivity(FindPasswordActivity.class, open).setup().get();

        reset.mUserPhone.setText(PHONE);
        reset.mSecurityCodeBtn.performClick();
        TestSupport.waitFor(() -> app.getString(R.string.register_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        // The real code is read from the backend's record of sent codes, keyed by phone.
        String code = server.data.smsCodes.get(PHONE);

        // The wrong code is whichever of two six-digit values differs from the real one, for
        // example 222222 when the sent code is 111111.
        reset.mSecurityCode.setText(code.equals("111111") ? "222222" : "111111");
        reset.mUserPassword.setText("newpass1");
        reset.mResetBtn.performClick();
        // The loading indicator closing while the screen stays open and the stored password stays
        // unchanged shows that the wrong code was refused.
        TestSupport.waitFor(() -> !reset.isLoadingShowing());
        assertFalse(reset.isFinishing());
        assertEquals("123456", Data.str(server.data.driver("1002"), "password"));

        reset.mSecurityCode.setText(code);
        reset.mResetBtn.performClick();
        TestSupport.waitFor(reset::isFinishing);
        assertEquals(app.getString(R.string.findpwd_get_pwd), ShadowToast.getTextOfLatestToast());

        EditText password = login.findViewById(R.id.et_password);
        ((EditText) login.findViewById(R.id.et_username)).setText(PHONE);
        password.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login must start no activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        password.setText("newpass1");
        login.findViewById(R.id.btn_login).performClick();
        // peek leaves the started intent in place so that the next line can consume and check it.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
