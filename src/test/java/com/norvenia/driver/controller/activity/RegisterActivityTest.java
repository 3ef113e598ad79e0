/*
 * Drives the driver-registration screen under Robolectric against an in-process backend. The first
 * test opens registration from the login screen, requests an SMS code, reads back the code the
 * backend stored, picks a city and a car model through their picker activities, registers, and
 * then logs in with the new account. Each picker's result is handed back by hand with
 * receiveResult, passing the same intent that started the picker. The second test checks that a
 * phone the backend already holds is refused and gets no code. The private helpers find the first
 * ListView in a picker's view tree and tap the visible row that shows a given label.
 */
package com.norvenia.driver.controller.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norvenia.driver.R;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.activity.Login2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import backend.BackendServer;
import backend.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * Phone for the new account; it has to be unknown to the fresh backend data, because the
     * second test shows that a known phone is refused before any code is stored.
     */
    static final String PHONE = "13900000009";

    @Test
    public void newDriverRegistersWithCodeCityAndCarThenLogsIn() {
        BackendServer server = TestSupport.freshServer();
        Application app = RuntimeEnvironment.getApplication();
        RegisterActivity register = openFromLogin(app);

        register.mUserPhone.setText(PHONE);
        // Non-empty phone text must make the clear-phone control visible.
        assertEquals(View.VISIBLE, register.mDeletePhoneView.getVisibility());
        register.mSecurityCodeBtn.performClick();
        // The code request is asynchronous, so this waits for the sent toast to make sure the
        // backend has stored a code for PHONE before the next line reads it.
        TestSupport.waitFor(() -> app.getString(R.string.register_code_sent).equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code from the backend's store, so the entered code is always the one the
        // server will check.
        register.mSecurityCode.setText(server.data.smsCodes.get(PHONE));
        register.mUserPassword.setText("abc12345");

        register.mCityView.performClick();
        // Pops the intent the city row started; it is kept because receiveResult needs the same
        // intent to match the result to its request.
        Intent pickCity = shadowOf(app).getNextStartedActivity();
        SelectCurrentCityActivity city = Robolectric.buildActivity(SelectCurrentCityActivity.class, pickCity).setup().get();
        // The city list loads asynchronously, and the location is only supplied once the list has
        // rows.
        TestSupport.waitFor(() -> city.adapter.getCount() > 0);
        // Supplies a location at latitude 39.9042 and longitude 116.4074; the next wait expects
        // the picker's current-city label to resolve to 北京.
        TestSupport.fix(39.9042, 116.4074);
        TestSupport.waitFor(() -> "北京".equals(city.current_city_textview.getText().toString()));
        city.current_city_textview.performClick();
        // Tapping the current-city label must set a result and finish the picker.
        assertTrue(city.isFinishing());
        shadowOf(register).receiveResult(pickCity, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("北京", register.mCityView.getText().toString());

        register.mCarModelView.performClick();
        Intent pickCar = shadowOf(app).getNextStartedActivity();
        SelectCurrentCarModel car = Robolectric.buildActivity(SelectCurrentCarModel.class, pickCar).setup().get();
        // Waits for the row labelled with the model, taps it, and asserts that the picker
        // finishes.
        pick(car, "依维柯");
        shadowOf(register).receiveResult(pickCar, shadowOf(car).getResultCode(), shadowOf(car).getResultIntent());
        assertEquals("依维柯", register.mCarModelView.getText().toString());

        register.mRegisterBtn.performClick();
        // Registration runs asynchronously, and it ends by finishing the register screen.
        TestSupport.waitFor(register::isFinishing);
        assertEquals(app.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        // Finds the stored driver record by its Phone field.
        JsonObject created = server.data.first("drivers", d -> PHONE.equals(Data.str(d, "Phone")));
        assertEquals("北京", Data.str(created, "city"));
        assertEquals(21, created.get("detailType").getAsInt());

        // The update test shows that versioncode 1 is reported as up to date, so no update offer
        // stands between this login and the main screen.
        server.data.root.getAsJsonObject("version").addProperty("versioncode", 1);
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_password)).setText("abc12345");
        login.findViewById(R.id.btn_login).performClick();
        // Peeks without consuming, so the next line can still pop the intent and check its target.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The saved driver id must equal the id of the record just created, which proves the login
        // used the new account.
        assertEquals(Data.str(created, "id"), ConfigUtils.getConfig(app, ConfigKey.DRIVERID));
        // Takes only the first session in the store, which relies on this login having created the
        // only one.
        assertEquals(PHONE, Data.str(server.data.sessions.values().iterator().next(), "Phone"));
    }

    @Test
    public void existingPhoneIsRefused() {
        BackendServer server = TestSupport.freshServer();
        RegisterActivity register = openFromLogin(RuntimeEnvironment.getApplication());
        register.mUserPhone.setText("13800000002");
        register.mSecurityCodeBtn.performClick();
        // A re-enabled code button is the sign that the request has come back.
        TestSupport.waitFor(() -> register.mSecurityCodeBtn.isEnabled());
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // No code may be stored for a refused phone, and the screen stays open.
        assertNull(server.data.smsCodes.get("13800000002"));
        assertFalse(register.isFinishing());
    }

    /**
     * Grants the four permissions before any activity is built, taps registration on the login
     * screen, asserts that the started intent targets RegisterActivity, and builds that activity
     * with the same intent.
     */
    private static RegisterActivity openFromLogin(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        login.findViewById(R.id.btn_registration).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
    }

    /** Waits for the picker's list and taps the row showing the text. */
    private static void pick(Activity picker, String text) {
        // Searches the picker's whole view tree; if no ListView is found this is null and the wait
        // below fails with a NullPointerException.
        ListView list = listIn(picker.getWindow().getDecorView());
        TestSupport.waitFor(() -> row(list, text) >= 0);
        // row gives an index among the visible children, and adding the first visible position
        // turns it into an adapter position; for example, first visible 3 and child 2 gives
        // position 5.
        int position = list.getFirstVisiblePosition() + row(list, text);
        assertTrue(list.performItemClick(list.getChildAt(row(list, text)), position, list.getItemIdAtPosition(position)));
        assertTrue(picker.isFinishing());
    }

    /**
     * Returns the index of the first laid-out child whose texts contain the label, or -1, so rows
     * that are scrolled off screen are never found.
     */
    private static int row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first search in child order that returns the first ListView it meets, or null when the
     * tree holds none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
