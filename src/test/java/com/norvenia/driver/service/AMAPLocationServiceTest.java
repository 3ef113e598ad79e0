/*
 * Tests AMAPLocationService with GPS fixes injected through the shadow LocationManager. The first
 * test starts the service for order 2006 with a one-second SERVEINTERVAL. It checks that each fix
 * is saved locally and sent to the server, that order points pile up locally until a batch of at
 * least ten is sent, and that stopOrderId returns the interval to 30000 ms. The second checks that
 * a new service instance still reports the order from a destroyed one. The third runs the two
 * upload-check jobs and expects an immediate location start and a fail event, which Silence
 * receives.
 */
package com.norvenia.driver.service;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.norvenia.driver.TestSupport;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.LocationInfoNormal;
import com.norvenia.driver.bean.event.ShowUploadLocationFailNotificationEventBean;
import com.norvenia.driver.utilsnew.JobManagerSingleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.config.ProviderDao;
import app.job.LastUploadCheckJob;
import app.job.UploadFailNotificationJob;
import backend.Data;
import com.birbit.android.jobqueue.Params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AMAPLocationServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Counts the fixes sent so far. fix also uses it to move the latitude by 0.001 each time, so
     * no two points are equal.
     */
    private int fixes;

    @Test
    public void fixesAreStoredAndUploadedWithTheOrder() throws Exception {
        TestSupport.freshServer();
        TestSupport.loginAs("1001");
        // The value is in seconds: "1" shows up later as an interval of 1000 ms.
        ConfigUtils.saveConfig(app, ConfigKey.SERVEINTERVAL, "1");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent start = new Intent(app, AMAPLocationService.class).setAction("ACTION_UPDATE_LOCATION_NOW").putExtra("startOrderId", "2006");
        ServiceController<AMAPLocationService> controller = Robolectric.buildService(AMAPLocationService.class, start).create().startCommand(0, 1);
        AMAPLocationService service = controller.get();

        fix();
        // The first fix is sent on its own right away, before any order batch.
        TestSupport.waitFor(() -> TestSupport.server().data.stored("location").size() == 1);
        assertEquals(1000L, service.locationOption.getInterval());
        // That first fix is also stored in the LocationInfoNormal table.
        List<LocationInfoNormal> normal = ProviderDao.query2(app, "LocationInfoNormal", null, null, null, null, LocationInfoNormal.class);
        assertEquals(1, normal.size());

        // Each round sleeps 850 ms of wall time and idles one second of looper time, for at most
        // 20 fixes in all. While no order point has been sent, rows must be waiting unsent from
        // the third fix on. The first two fixes are allowed through, since they need not have
        // queued yet.
        while (orderPointsSent() == 0 && fixes < 20) {
            Thread.sleep(850);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            fix();
            if (orderPointsSent() == 0) {
                assertTrue(!unsent().isEmpty() || fixes < 3);
            }
        }
        // The first upload that carries the order brings at least ten points at once.
        assertTrue(orderPointsSent() >= 10);
        // Every order point the server holds has its local row marked uploaded=1. At most one
        // later fix may still be waiting.
        TestSupport.waitFor(() -> ProviderDao.query2(app, "LocationInfo", null, "uploaded=?", new String[]{"1"}, null,
                LocationInfo.class).size() == orderPointsSent());
        assertTrue(unsent().size() <= 1);

        // Reuses the same controller with a new intent and start id 2, so the same service
        // instance handles the stop.
        controller.withIntent(new Intent(app, AMAPLocationService.class).putExtra("stopOrderId", "2006")).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        fix();
        assertEquals(30000L, service.locationOption.getInterval());
    }

    @Test
    public void aRestartedServiceKeepsTheOrderItTracked() {
        TestSupport.loginAs("1001");
        Intent start = new Intent(app, AMAPLocationService.class).setAction("ACTION_UPDATE_LOCATION_NOW").putExtra("startOrderId", "2006");
        // The first instance is destroyed after taking the order. The second is woken without an
        // order id, so 2006 must come from state that outlives the instance.
        Robolectric.buildService(AMAPLocationService.class, start).create().startCommand(0, 1).destroy();
        Intent wake = new Intent(app, AMAPLocationService.class).setAction("ACTION_UPDATE_LOCATION_NOW");
        assertEquals("2006", Robolectric.buildService(AMAPLocationService.class, wake).create().startCommand(0, 1).get().currentOrderId);
    }

    @Test
    public void watchdogReportsALongSilence() {
        TestSupport.loginAs("1001");
        // The last upload stamp is set 11 minutes back, in milliseconds.
        ConfigUtils.saveConfig(app, ConfigKey.LASTUPLOADONEPOINTTIMESTAMP, String.valueOf(System.currentTimeMillis() - 11 * 60 * 1000));
        Silence silence = new Silence();
        EventBus.getDefault().register(silence);
        // Priority 1 with no delay, so the job runs at once on the job manager's background
        // thread.
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new LastUploadCheckJob(new Params(1).setDelayMs(0L)));
        TestSupport.waitFor(() -> {
            // Polls the started services until one arrives with the update-now action.
            Intent started = shadowOf(app).getNextStartedService();
            return started != null && "ACTION_UPDATE_LOCATION_NOW".equals(started.getAction());
        });
        JobManagerSingleton.getInstance().getJobManager().addJobInBackground(new UploadFailNotificationJob(new Params(1).setDelayMs(0L)));
        TestSupport.waitFor(() -> silence.reported);
        EventBus.getDefault().unregister(silence);
    }

    private long orderPointsSent() {
        // Counts only the server's location points tagged with order 2006, reading the field
        // through Data.str.
        return TestSupport.server().data.stored("location").stream().filter(p -> "2006".equals(Data.str(p, "orderId"))).count();
    }

    private List<LocationInfo> unsent() {
        return ProviderDao.query2(app, "LocationInfo", null, "uploaded=?", new String[]{"0"}, null, LocationInfo.class);
    }

    private void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.90 + fixes * 0.001);
        location.setLongitude(116.40);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        // Both the wall-clock time and the elapsed time of the fix are set to now.
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).simulateLocation(location);
        fixes++;
        TestSupport.waitFor(() -> true);
    }

    public static class Silence {
        /**
         * volatile because EventBus may set this from the posting thread while the test's polling
         * lambda reads it.
         */
        volatile boolean reported;

        @Subscribe
        public void onEvent(ShowUploadLocationFailNotificationEventBean event) {
            reported = true;
        }
    }
}
