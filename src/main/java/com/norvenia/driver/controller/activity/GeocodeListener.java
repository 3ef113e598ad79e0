/*
 * Receives reverse-geocoding results for the checkout screen and toasts the formatted address, or
 * a retry message when no result arrives; forward geocoding results are ignored.
 */
package com.norvenia.driver.controller.activity;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import app.push.ToastUtils;
import app.util.StringUtils;

class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final SystemCheckoutActivity activity;

    GeocodeListener(SystemCheckoutActivity systemCheckoutActivity) {
        this.activity = systemCheckoutActivity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
        // The result code is not checked. A non-null result with an empty address shows no toast
        // at all, while a null result shows the failure toast.
        if (regeocodeResult != null) {
            if (!StringUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getFormatAddress())) {
                ToastUtils.showToast("当前地址：" + regeocodeResult.getRegeocodeAddress().getFormatAddress(), this.activity.context);
            }
            return;
        }
        ToastUtils.showToast("获取地址失败，请重试", this.activity.context);
    }
}
