// Stand-in for the AMap location SDK's AMapLocationClient: takes its fixes from the platform
// LocationManager's GPS provider (requestLocationUpdates at the option's interval) and hands each
// one to the listener on the main looper as an AMapLocation (error code 0, location type GPS,
// address and city from the stand-in place data when the option asks for them). Without
// ACCESS_FINE_LOCATION or with the GPS provider off, each attempt ends after ATTEMPT_MILLIS with an
// AMapLocation holding an error code, and a running client tries again after its interval.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.amap.api.services.core.PlaceBook;

public class AMapLocationClient {
    /** how long a failing attempt takes before its error is reported */
    static final long ATTEMPT_MILLIS = 1000;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private GpsFixListener gpsListener;
    private boolean running;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** a new option applies at once when the client is running (e.g. a new interval) */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
        if (gpsListener != null) {
            removeUpdates();
            requestFixes(false);
        }
    }

    public void startLocation() {
        if (running) {
            return;
        }
        running = true;
        requestFixes(true);
    }

    public void stopLocation() {
        running = false;
        mainHandler.removeCallbacksAndMessages(null);
        removeUpdates();
    }

    /** answerAtOnce: hand on the latest known fix right away, as the SDK does on start */
    final void requestFixes(boolean answerAtOnce) {
        if (!running) {
            return;
        }
        if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            postError(AMapLocation.ERROR_CODE_FAILURE_NO_GPS, "GPS定位不可用");
            return;
        }
        gpsListener = new GpsFixListener(this);
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0f,
                    gpsListener, Looper.getMainLooper());
            Location last = answerAtOnce ? manager.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            if (last != null) {
                mainHandler.post(new LocationDelivery(this, last, gpsListener));
            }
        } catch (SecurityException e) {
            gpsListener = null;
            postError(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
    }

    private void removeUpdates() {
        if (gpsListener == null) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(gpsListener);
        }
        gpsListener = null;
    }

    /** a fix from the GPS provider; fixes for a run that was stopped meanwhile are dropped */
    final void onFix(Location fix, GpsFixListener source) {
        if (!running || source != gpsListener) {
            return;
        }
        AMapLocation location = new AMapLocation(fix);
        if (!option.isMockEnable() && fix.isFromMockProvider()) {
            location.setError(AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION, "模拟定位已被拒绝");
        } else {
            location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
            if (option.isNeedAddress()) {
                PlaceBook.Place place = PlaceBook.nearest(fix.getLatitude(), fix.getLongitude());
                if (place != null) {
                    location.setAddress(place.formatAddress(), place.city);
                }
            }
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        deliver(location);
    }

    /** a failed attempt: report it, then (unless in once mode) try again after the interval */
    final void onError(AMapLocation error) {
        if (!running) {
            return;
        }
        if (option.isOnceLocation()) {
            stopLocation();
        } else {
            mainHandler.postDelayed(new LocationRetry(this), option.getInterval());
        }
        deliver(error);
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private void postError(int code, String info) {
        AMapLocation location = new AMapLocation(LocationManager.GPS_PROVIDER);
        location.setError(code, info);
        mainHandler.postDelayed(new LocationDelivery(this, location, null), ATTEMPT_MILLIS);
    }
}
