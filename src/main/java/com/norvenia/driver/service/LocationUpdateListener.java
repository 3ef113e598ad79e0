/*
 * Handles each AMap location fix for the location service by reading and writing that service's
 * fields directly: retry count, timestamps, collection interval, upload counter and wake lock. A
 * failed fix only raises the retry count and may restart location. A good fix is saved as the last
 * location and stored as a plain point; with an active order it is also stored as an order point
 * if it moved at least 50. The collection interval is reset from config depending on whether an
 * order is active. Fixes that come sooner than 0.8 of the interval stop there, and later ones
 * advance a counter that triggers a bulk upload.
 */
package com.norvenia.driver.service;

import android.util.Log;

import app.util.AppLog;
import app.util.StringUtils;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.config.ProviderDao;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.bean.LocationInfoNormal;

import java.util.Date;

class LocationUpdateListener implements AMapLocationListener {
    final AMAPLocationService locationService;

    LocationUpdateListener(AMAPLocationService aMAPLocationService) {
        this.locationService = aMAPLocationService;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null fix is ignored completely, and no wake lock is taken.
        if (aMapLocation != null) {
            //errCode为0代表定位成功
            if (aMapLocation.getErrorCode() != 0) {
                //定位失败
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                // The count is not reset here, so restartLocation is called again on every failure
                // from the fifth onward.
                locationService.retryCount++;
                if (locationService.retryCount >= 5) {
                    this.locationService.restartLocation();
                }
                return;
            }
            // Because the clock starts at the first good fix, that same fix falls under the 0.8
            // cutoff at the end when the interval is positive and returns early. The upload
            // counter first moves on a later fix.
            if (this.locationService.lastLocationTime == null) {
                // 首次获取成功 直接记录
                this.locationService.lastLocationTime = new Date();
            }
            this.locationService.lastStartTime = new Date();
            // The lock taken here is released on both exit paths at the end of a good fix; the
            // error path returns before it is taken.
            this.locationService.acquireWakeLock();
            LocationInfo location = new LocationInfo(aMapLocation, this.locationService.currentOrderId, 0, this.locationService.context);
            final LocationInfoNormal newLocation = new LocationInfoNormal(aMapLocation, this.locationService.context);
            // Any value of 1 or more forces one immediate single-point upload, and the flag is
            // then cleared so only this fix is sent.
            if (this.locationService.updateNowFlag >= 1) {
                // 立即上传当前位置
                LocationInfoNormal.upLoadOnePointLocation(this.locationService.context, newLocation);
                this.locationService.updateNowFlag = 0;
            }
            // Read before saveConfig below overwrites it, so ln is the previous fix and the
            // movement check compares consecutive fixes.
            LocationInfo ln = ConfigUtils.getLastLocation(this.locationService.context);
            // Holds the interval now in force; it is compared with the configured value to decide
            // whether the client needs new options.
            this.locationService.lastUpdateMillis = locationService.locationOption.getInterval();
            if (!StringUtils.isEmpty(this.locationService.currentOrderId)) {
                // 如果有订单
                try {
                    this.locationService.lastWakeTime = Long.valueOf(ConfigUtils.getServeInterval(this.locationService.context));
                    // The client is reconfigured and state set to 11 only when the intervals
                    // differ; otherwise state keeps its previous value.
                    if (this.locationService.lastUpdateMillis != this.locationService.lastWakeTime) {
                        // 配置的间隔跟当前采集间隔不一致
                        locationService.locationOption.setInterval(this.locationService.lastWakeTime);
                        this.locationService.locationClient.setLocationOption(locationService.locationOption);
                        this.locationService.state = 11;
                    }
                } catch (NumberFormatException e) {
                    // Long.valueOf throws before the assignment, so a non-numeric serve interval
                    // leaves lastWakeTime and the client unchanged.
                    e.printStackTrace();
                }
            } else {
                // 没有订单
                this.locationService.lastWakeTime = Long.valueOf(ConfigUtils.getOtherTime(this.locationService.context));
                if (this.locationService.lastUpdateMillis != this.locationService.lastWakeTime) {
                    // state is the threshold for serviceFlag below: 1 here means an upload on
                    // every second counted fix, and 11 with an order means every twelfth.
                    this.locationService.state = 1;
                    this.locationService.locationOption.setInterval(this.locationService.lastWakeTime);
                    this.locationService.locationClient.setLocationOption(locationService.locationOption);
                }
            }
            try {
                // A failure to save the last location is only logged, and processing goes on.
                ConfigUtils.saveConfig(this.locationService.context,
                        ConfigKey.LASTLOCATIONINFO,
                        this.locationService.gson.toJson(location));
            } catch (Exception e) {
                AppLog.error("NewLocationService", e.toString());
            }
            // 加条件 如果两次都没变 就不提交数据库
            if (!StringUtils.isEmpty(this.locationService.currentOrderId)) { // 有订单
                if (ln != null) {
                    // Exact double comparison: any change in either coordinate counts as movement,
                    // and getTwopointDis must then be at least 50 for the order point to be
                    // inserted. With no previous fix stored, no order point is written.
                    if (location.getLatitude() != ln.getLatitude() || location.getLongitude() != ln.getLongitude()) {

                        if (location.getTwopointDis() >= 50) {
                            ProviderDao.insert2(this.locationService.context, location);
                            AppLog.debug("NewLocationService", "订单位置入库" + location.getTwopointDis());
                        }
                    }
                }
            }
            // The plain point is inserted for every good fix, with or without an order.
            ProviderDao.insert2(this.locationService.context, newLocation);
            // Example: with lastWakeTime 30000 the cutoff is 24000, so a fix 20000 after
            // lastLocationTime returns here without touching serviceFlag or lastLocationTime.
            if (new Date().getTime() - this.locationService.lastLocationTime.getTime() < (this.locationService.lastWakeTime * 0.8)) {
                // 小于间隔0.8倍的时间 这时不重置计数 不记录lastLocationTime
                if (this.locationService.wakeLock != null) {
                    this.locationService.wakeLock.release();
                }
                return;
            }
            // success后操作
            this.locationService.serviceFlag++;
            // Example with state 1: serviceFlag goes from 0 to 1 with no upload, then 2 > 1
            // triggers the upload and resets it to 0.
            if (this.locationService.serviceFlag > this.locationService.state) {
                this.locationService.serviceFlag = 0;
                //上传所有未上传到服务器的定位点
                LocationInfo.uploadAllUnUploadOrderLocation(this.locationService.context);
                LocationInfoNormal.upLoadOnePointLocation(this.locationService.context, newLocation);
            }
            // Only fixes that pass the 0.8 check move lastLocationTime, so spacing is measured
            // between counted fixes.
            this.locationService.lastLocationTime = new Date();
            if (this.locationService.wakeLock != null) {
                this.locationService.wakeLock.release();

            }
        }
    }

}
