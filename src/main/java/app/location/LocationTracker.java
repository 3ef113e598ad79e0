/*
 * Wraps a map location client that asks for one high-accuracy fix per start. The constructor
 * starts the first request, LocationRelay hands each fix to deliverLocation and then calls pause,
 * so resume is needed before the next fix. The started flag stops resume and pause from repeating
 * a start or a stop, and fixes reach the registered callback as BRLocation objects.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.norvenia.driver.bean.BRLocation;

public class LocationTracker {
    private AMapLocationClient client;
    private Context context;
    /**
     * True from a start until the next stop; stopLocation clears it as well, so a later resume
     * restarts the client.
     */
    private boolean started;
    private LocationCallback callback;

    public void stopLocation() {
        client.stopLocation();
        started = false;
    }

    public interface LocationCallback {
        void onLocation(BRLocation driveLocation);
    }

    private AMapLocationClientOption clientOption;

    public LocationTracker(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        initClient();
    }

    private void initClient() {
        client = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A single fix per start; the relay's pause then resets started so that resume can ask
        // again.
        clientOption.setOnceLocation(true);
        client.setLocationOption(clientOption);
        client.setLocationListener(new LocationRelay(this));
        client.startLocation();
        started = true;
    }

    private boolean isStarted() {
        return started;
    }

    public void resume() {
        if (isStarted()) {
            return;
        }
        client.startLocation();
        started = true;
    }

    public void pause() {
        if (!isStarted()) {
            return;
        }
        client.stopLocation();
        started = false;
    }

    public void clearCallback() {
        callback = null;
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }

    /**
     * A null fix is dropped, and without a callback the converted fix is discarded.
     */
    void deliverLocation(AMapLocation aMapLocation) {
        if (aMapLocation == null)
            return;

        BRLocation location = new BRLocation(aMapLocation);

        if (callback != null) {
            callback.onLocation(location);
        }
    }

    private static final int TIMEOUT = 10 * 1000;
}
