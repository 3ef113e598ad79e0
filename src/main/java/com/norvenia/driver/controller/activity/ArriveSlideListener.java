/*
 * When the driver completes the arrive slide, this saves the last known location as JSON under
 * DELIVERYLOCATION and sets the order's temporary pass-over state to 4000. It then chooses a path
 * by the straight-line distance from that location to the pickup address. Beyond 3000 metres it
 * either prompts and uploads (when the order flag is 3000) or shows a toast. Otherwise it uploads
 * the location manually. An analytics event is logged on every completion.
 */
package com.norvenia.driver.controller.activity;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.norvenia.driver.bean.LocationInfo;
import com.norvenia.driver.utilsnew.CoordinateUtils;
import com.bravonix.driver.slidebar.SlideBar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.umeng.analytics.MobclickAgent;
import app.config.ConfigKey;
import app.config.ConfigUtils;
import app.push.ToastUtils;

class ArriveSlideListener implements SlideBar.OnSlideListener {
    /**
     * {@link OrderFlowDetailsActivity}
     */
    final OrderFlowDetailsActivity activity;

    ArriveSlideListener(OrderFlowDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlideComplete() {
        if (ConfigUtils.getLastLocation(activity.context) != null) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                // Custom serializers are registered for both the boxed and the primitive double
                // type, and only fields marked with @Expose are written to the JSON.
                gsonBuilder.registerTypeAdapter(Double.class, new PriceDoubleSerializer(this));
                gsonBuilder.registerTypeAdapter(double.class, new AmountDoubleSerializer(this));

                Gson gson = gsonBuilder.excludeFieldsWithoutExposeAnnotation().create();
                String lastPoi = gson.toJson(ConfigUtils.getLastLocation(activity.context));
                ConfigUtils.saveConfig(activity.context, ConfigKey.DELIVERYLOCATION, lastPoi);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When there is no last location, null is saved under the same key in place of JSON.
            ConfigUtils.saveConfig(activity.context, ConfigKey.DELIVERYLOCATION, null);
        }
        activity.orderFlowManager.getOrderInfo().setTemp_passOverToState(4000);

        LocationInfo lastPoiLatlng = ConfigUtils.getLastLocation(activity.context);

        // With no last location the distance stays 0, so the method takes the manual-upload branch
        // below.
        double lastPoiDistance = 0.0D;
        if (lastPoiLatlng != null) {
            // The pickup latitude and longitude are strings and must parse as doubles. They are
            // passed through CoordinateUtils before the comparison, while the last location is
            // used as it is.
            LatLng orderEndLatlng = CoordinateUtils.convertCoordinate(activity.context, Double.parseDouble(activity.orderInfo.getPickupAddressLat()), Double.parseDouble(activity.orderInfo.getPickupAddressLng()));
            LatLng myLatlng = new LatLng(lastPoiLatlng.getLatitude(), lastPoiLatlng.getLongitude());
            lastPoiDistance = AMapUtils.calculateLineDistance(orderEndLatlng, myLatlng);
        }
        // For example, a distance of 3200 m with order flag 3000 shows the prompt and uploads,
        // while 2500 m goes straight to the manual upload.
        if (lastPoiDistance > 3000.0D) {
            if (activity.orderFlowManager.getOrderInfo().getOrderFlag() == 3000) {
                activity.showPromptAndUploadLocation();
            } else {
                ToastUtils.showToastMessage(activity.context, "请到当前订单页刷新列表");
            }
        } else {
            activity.uploadLocationManually();
        }
        MobclickAgent.onEvent(activity.context, "pageCurrList_btn_come");
    }
}
