/*
 * Starts the main screen once and checks its background work. It fetches config until the customer
 * service number is stored, posts a device record, and logs into chat with the configured username
 * prefixed by d. A system property is overridden for the run so that the device remark can be
 * checked against it.
 */
package com.norvenia.driver.controller.activity;

import android.app.Application;

import com.google.gson.JsonObject;
import com.norvenia.driver.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.List;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityHelpersTest {
    @Test
    public void mainScreenFetchesConfigSendsDeviceInfoAndLogsIntoChat() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        ConfigUtils.saveConfig(app, ConfigKey.USERNAME, "13800000001");
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V9");
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            TestSupport.waitFor(() -> !TestSupport.server().data.stored("device").isEmpty()
                    && "4008000000".equals(ConfigUtils.getConfig(app, ConfigKey.CUSTOM_SERVICE_NUMBER)));
        } finally {
            ShadowSystemProperties.override("ro.miui.ui.version.name", "");
        }
        List<JsonObject> devices = TestSupport.server().data.stored("device");
        // The newest device record is the one checked.
        JsonObject device = devices.get(devices.size() - 1);
        assertEquals("1001", device.get("did").getAsString());
        assertEquals("MIUI=V9", device.get("remark").getAsString());
        assertEquals(android.os.Build.MODEL, device.get("modeInfo").getAsString());
        assertEquals("d13800000001", JMessageClient.getMyInfo().getUserName());
    }
}
