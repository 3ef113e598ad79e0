/*
 * Loads SelectCurrentCarModel's car models from a server response grouped by city. On success it
 * replaces the static carDetails list with the models of the first entry whose city name equals
 * activity.cityName, then refreshes the adapter. On error it logs the failure and shows a toast.
 * Every callback dismisses the loading dialog while the activity is not finishing.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import app.net.request.ResultCallback;
import app.util.AppLog;
import app.push.ToastUtils;

import java.util.List;

class CarListCallback implements ResultCallback<JsonResultDataBaseBean<List<CityCarDetailBean>>> {
    final SelectCurrentCarModel activity;

    CarListCallback(SelectCurrentCarModel activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle tag, String url, JsonResultDataBaseBean<List<CityCarDetailBean>> result) {
        if (result != null && result.getData() != null) {
            for (CityCarDetailBean item : result.getData()) {
                // Only the first matching city is copied; with no match the previous list contents
                // remain, yet the adapter is still notified.
                if (item.getCityname().equals(activity.cityName)) {
                    SelectCurrentCarModel.carDetails.clear();
                    SelectCurrentCarModel.carDetails.addAll(item.getCarDetail());
                    break;
                }
            }
            activity.adapter.notifyDataSetChanged();
        }
        if(activity.loadingDialog != null && !activity.isFinishing()){
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Bundle tag, String url, int code, String errorMsg, String rawResult, Exception e) {
        AppLog.debug(SelectCurrentCarModel.TAG, "---车型列表获取失败---");
        ToastUtils.showToast("车型列表获取失败", activity.context);
        if(activity.loadingDialog != null && !activity.isFinishing()){
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFinish(Bundle tag, String url, boolean success) {
        // Repeating the dismissal here closes the dialog whichever of onSuccess or onError ran.
        if(activity.loadingDialog != null && !activity.isFinishing()){
            activity.loadingDialog.dismiss();
        }
    }
}
