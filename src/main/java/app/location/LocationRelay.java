/*
 * Passes each fix from the map location client to its LocationTracker, then pauses that tracker,
 * so only one fix is handled per resume.
 */
package app.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

class LocationRelay implements AMapLocationListener {
    final LocationTracker tracker;

    LocationRelay(LocationTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        this.tracker.deliverLocation(aMapLocation);
        this.tracker.pause();
    }
}
