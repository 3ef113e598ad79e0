/*
 * Handles the car model list response for the city picker. On success it rebuilds the shared
 * static city name list from each entry's city name, refreshes the list adapter and then starts
 * matching the current city. Every outcome ends by dismissing the picker's loading dialog while
 * the activity is not finishing.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import java.util.List;

import app.net.request.ResultCallback;
import app.push.ToastUtils;
import app.util.AppLog;

/**
 * 获取车型列表，更新城市列表
 * */
class CarListCallback2 implements ResultCallback<JsonResultDataBaseBean<List<CityCarDetailBean>>>{
    final SelectCurrentCityActivity activity;

    CarListCallback2(SelectCurrentCityActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<List<CityCarDetailBean>> result) {
        // A null result or null data leaves the previous city list untouched.
        if (result != null && result.getData() != null) {
            // Cleared first so that a repeated response does not append duplicate names; the
            // adapter is notified only after the list is refilled.
            SelectCurrentCityActivity.cityList.clear();
            for (CityCarDetailBean cityCar : result.getData()) {
                SelectCurrentCityActivity.cityList.add(cityCar.getCityname());
            }
            activity.adapter.notifyDataSetChanged();
            // Called only after the list is filled, so a later location result is checked against
            // these names.
            activity.locateCurrentCity();
        }
        // The isFinishing check avoids dismissing a dialog on an activity that is being torn down.
        if (activity.loadingDialog != null && !activity.isFinishing()) {
            activity.loadingDialog.dismiss();
        }
    }
    
    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        AppLog.debug(SelectCurrentCityActivity.TAG, "---车型列表获取失败---");
        ToastUtils.showToast("车型列表获取失败", activity.context);
        if (activity.loadingDialog != null && !activity.isFinishing()) {
            activity.loadingDialog.dismiss();
        }
    }
    
    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        if (activity.loadingDialog != null && !activity.isFinishing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
