/*
 * Feeds push messages through the push SDKs' delivery helpers and checks what reaches the backend.
 * One action starts the location service, and a simulated GPS location must then be uploaded with
 * the driver id. Another makes the push service start the log upload service so a log file is
 * uploaded. A third message, sent to the receiver, stores a push-log record carrying the message's
 * send time. The application field is shared by both tests.
 */
package com.norvenia.driver.controller.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.sdk.android.push.MessageDelivery;
import com.jiongbull.jlog.qiniu.service.AlarmService;
import com.norvenia.driver.TestSupport;
import com.norvenia.driver.service.AMAPLocationService;
import com.norvenia.driver.service.PushReceiverIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import app.util.LogInitializer;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemCheckoutActivityPushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void locateNowPushUploadsAFix() {
        BackendServer server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // Location permissions are granted and the GPS provider enabled before the push, so the
        // started location service can receive updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The fully qualified class is used because the imported MessageDelivery belongs to the
        // other push SDK.
        cn.jpush.android.service.MessageDelivery.deliver(app, "{\"action\":\"700002\",\"uuid\":\"locate-1\"}");
        TestSupport.waitFor(() -> true);
        // Runs the started location services, of which there must be exactly one.
        assertEquals(1, TestSupport.runStartedServices(AMAPLocationService.class).size());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.91);
        fix.setLongitude(116.40);
        fix.setAccuracy(5);
        // Both timestamps are set to the current clocks, so the simulated location carries current
        // times.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(fix);
        // Exactly one location record must be stored, and its did must be the logged-in driver's
        // id.
        TestSupport.waitFor(() -> server.data.stored("location").size() == 1);
        assertEquals("1001", server.data.stored("location").get(0).get("did").getAsString());
    }

    @Test
    public void logPushesUploadTheLogs() throws java.io.IOException {
        BackendServer server = TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // Initialising the logger starts a service; the test waits for it and then clears the
        // list, so only services started by the push are counted later.
        LogInitializer.initLogger(app);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        shadowOf(app).clearStartedServices();
        // A non-empty file in the log directory gives the upload something to send.
        java.io.File yesterday = new java.io.File(com.jiongbull.jlog.JLog.getSettings().getLogDirFile(), "FleetDriver-1001_._yesterday.log");
        yesterday.getParentFile().mkdirs();
        java.nio.file.Files.write(yesterday.toPath(), "E/Test: a line for the log upload\n".getBytes());
        MessageDelivery.toService(app, PushReceiverIntentService.class, "{\"action\":\"700001\",\"uuid\":\"logs-1\"}");
        // The push is delivered to PushReceiverIntentService and then run; that service must start
        // AlarmService, which does the upload once run.
        TestSupport.runStartedServices(PushReceiverIntentService.class);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertTrue(!TestSupport.runStartedServices(AlarmService.class).isEmpty());
        TestSupport.waitFor(() -> !server.data.uploads.isEmpty());

        // The st value of the message must come back as the sendTime of the stored push-log
        // record.
        MessageDelivery.toReceiver(app, "{\"action\":\"1000000\",\"uuid\":\"logs-2\",\"channel\":0,\"st\":\"1700000000\"}");
        TestSupport.waitFor(() -> !server.data.stored("pushLog").isEmpty());
        assertEquals("1700000000", server.data.stored("pushLog").get(0).get("sendTime").getAsString());
    }
}
