/*
 * Timer task that measures how far the driver moved across the last minute of recorded locations,
 * and uploads the order state once that distance exceeds 50 meters. It shares needsRestart with
 * its WaitForServiceState owner: prepare() sets the flag, and a run that finds it true uploads and
 * then clears it. The task cancels the Timer passed to it, so it must be given the same Timer that
 * schedules it.
 */
package app.order.state;

import android.os.Bundle;

import app.util.AppLog;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.norvenia.driver.bean.LocationInfoNormal;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

class SimulationDistanceTask extends TimerTask {
    final Timer timer;
    final WaitForServiceState owner;

    SimulationDistanceTask(WaitForServiceState owner, Timer timer) {
        this.owner = owner;
        this.timer = timer;
    }

    public void run() {

        List<LocationInfoNormal> locationInfos = LocationInfoNormal.getRecentMinuteLocation(1, this.owner.context.getApplicationContext());
        AppLog.errorQuiet("WaitForServiceState3000", "simulationImmediatelyOrderStart:locationList=" +
                AppLog.listToString(locationInfos));
        if (locationInfos != null && locationInfos.size() > 0) {
            // Straight-line distance in meters between the first and last entries of the list. A
            // list with a single entry gives 0.
            float dis = AMapUtils.calculateLineDistance(
                    new LatLng(((LocationInfoNormal) locationInfos.get(0)).getLatitude(),
                            ((LocationInfoNormal) locationInfos.get(0)).getLongitude()), new LatLng(
                            ((LocationInfoNormal) locationInfos.get(locationInfos.size() - 1))
                                    .getLatitude(), ((LocationInfoNormal) locationInfos
                    .get(locationInfos.size() - 1)).getLongitude()));
            Bundle bundle = new Bundle();
            bundle.putString("1001", "" + dis);
            this.owner.orderContext.onStateMessage(1001, bundle);
            AppLog.errorQuiet("WaitForServiceState3000", "simulationImmediatelyOrderStart:dis=" + dis);
            // Example: first and last entries 60 m apart give 60 > 50, so the state is uploaded
            // and the timer stops. Clearing needsRestart here stops the check below from uploading
            // a second time in the same run.
            if (dis > 50.0F) {
                this.owner.orderContext.uploadStateNow();
                this.owner.needsRestart = false;
                this.timer.cancel();
            }
        }
        if (this.owner.needsRestart) {
            this.owner.orderContext.uploadStateNow();
            this.owner.needsRestart = false;
        }
    }
}
