/*
 * Drives a GPS navigation session for GPSNaviActivity through AMap navigation callbacks. After
 * navigation initializes, it reads the saved route preferences, turns them into a strategy and
 * asks the navi manager to plan a drive route between the stored point lists. A successful plan
 * starts navigation, while an init or planning failure shows a message and closes the activity.
 * Guidance text and reroute events are spoken through VoicePlayer; the remaining callbacks do
 * nothing.
 */
package com.norvenia.driver.controller.activity;

import android.text.TextUtils;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

import app.push.ToastUtils;
import app.util.AppPrefs;
import app.util.VoicePlayer;

import java.util.ArrayList;

class NaviRouteListener implements AMapNaviListener {
    /**
     * Owner activity whose context, naviManager and finish are used from the callbacks below.
     */
    final GPSNaviActivity activity;
    /**
     * Both lists are kept as given and handed unchanged to calculateDriveRoute as its first and
     * second arguments.
     */
    final ArrayList startPoints;
    final ArrayList wayPoints;

    NaviRouteListener(GPSNaviActivity naviActivity, ArrayList startList, ArrayList endList) {
        this.activity = naviActivity;
        this.startPoints = startList;
        this.wayPoints = endList;
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onArrivedWayPoint(int index) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
    }

    /**
     * Planning failure ends the screen: the driver both hears and sees a message and the activity
     * is finished with no retry.
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
        VoicePlayer.getInstance(this.activity.activityContext).speak("路线规划失败");
        ToastUtils.showToastMessage(this.activity.activityContext, "路线规划失败,请稍后重试");
        this.activity.finish();
    }

    @Override
    public void onInitNaviSuccess() {
        // Strategy 0 is used when no setting has been saved.
        int i = 0;
        // Saved setting: four comma-separated booleans that select the route strategy
        String navSetting = AppPrefs.getNavSetting(this.activity.activityContext);
        // Parsing happens only when a value exists; a saved value needs at least four fields, or
        // the indexing below throws.
        if (!TextUtils.isEmpty(navSetting)) {
            String[] split = navSetting.split(",");
            // Fields are passed in the order 0, 2, 1, 3 with the fifth argument fixed to false;
            // for example "true,false,true,false" becomes strategyConvert(true, true, false,
            // false, false).
            i = this.activity.naviManager.strategyConvert(Boolean.parseBoolean(split[0]), Boolean.parseBoolean(split[2]), Boolean.parseBoolean(split[1]), Boolean.parseBoolean(split[3]), false);
        }
        // No intermediate points are given (null); the planning result comes back through one of
        // the route success or failure callbacks in this class.
        this.activity.naviManager.calculateDriveRoute(this.startPoints, this.wayPoints, null, i);
    }

    @Override
    public void onInitNaviFailure() {
        // Without a working navigator no route can be planned, so the activity closes after
        // telling the driver to restart the phone.
        ToastUtils.showToastMessage(this.activity.activityContext, "导航初始化失败，请重启手机后重试");
        this.activity.finish();
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    /**
     * Speaks every guidance string as it arrives; the two-argument variant above ignores its text.
     */
    @Override
    public void onGetNavigationText(String text) {
        VoicePlayer.getInstance(this.activity.activityContext).speak(text);
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    /**
     * Announced when the route is recalculated after the vehicle leaves it.
     */
    @Override
    public void onReCalculateRouteForYaw() {
        VoicePlayer.getInstance(this.activity.activityContext).speak("路线重新规划");
    }

    /**
     * Announced when a traffic jam ahead causes the route to be recalculated.
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {
        VoicePlayer.getInstance(this.activity.activityContext).speak("前方路线拥堵，路线重新规划");
    }

    /**
     * Starts navigation as soon as any route is planned, without looking at which route ids were
     * returned.
     */
    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        this.activity.naviManager.startNavi(1);
    }

    @Override
    public void notifyParallelRoad(int type) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] firstLaneData, byte[] secondLaneData) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }
}
