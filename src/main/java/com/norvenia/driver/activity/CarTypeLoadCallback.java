/*
 * Handles the response that lists car types per city. It looks for the entry whose city name
 * matches the activity's city and makes the car type row open that entry. It also passes each
 * detail that matches the driver's current type to the activity through onEventMainThread.
 * onFinish closes the activity's loading dialog whether the request succeeded or failed.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.CityCarDetailBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import java.util.List;

/**
 * Car types of the driver's city: the car type row opens them in CarTypeDialogFragment, and the
 * driver's current type is shown.
 */
class CarTypeLoadCallback implements ResultCallback<JsonResultDataBaseBean<List<CityCarDetailBean>>> {

    final CarInformationActivity activity;

    CarTypeLoadCallback(CarInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<List<CityCarDetailBean>> result) {
        // An empty response changes nothing: the car type row keeps its old click behaviour and no
        // type is shown.
        if (result == null || result.getData() == null) {
            return;
        }
        for (CityCarDetailBean bean : result.getData()) {
            // Only the first entry for the activity's city is used; the break below stops the
            // search, so later entries with the same city name are ignored.
            if (bean.getCityname().equals(activity.city)) {
                activity.cltCarType.setOnClickListener(new CarTypeClickListener(this, bean));
                for (CityCarDetailBean.Detail detail : bean.getCarDetail()) {
                    // Skipped while the driver's data has not loaded. Otherwise each detail whose
                    // id equals the driver's detail type is handed to the activity to display.
                    if (activity.driverInfo != null && detail.getDetailId() == activity.driverInfo.getDetailType()) {
                        activity.onEventMainThread(detail);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToast("车型列表获取失败", activity.context);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // Guarded so the dialog is not dismissed once the activity has started finishing.
        if (activity.loadingDialog != null && !activity.isFinishing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
