/*
 * Receives the result of a grab request for one countdown order. On success it shows the grab
 * dialog and marks the order grabbed. On failure it marks the order taken by others and shows a
 * toast. Both paths pass the order's reason to the activity.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfoHelper;

class GrabOrderCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {
    final OrderDealInfoItemActivity activity;
    final CountdownOrderInfo orderInfo;

    GrabOrderCallback(OrderDealInfoItemActivity activity, CountdownOrderInfo grabOrderInfo) {
        this.activity = activity;
        this.orderInfo = grabOrderInfo;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        // Once the activity is finishing, a successful response changes nothing, so a late reply
        // leaves the order state untouched.
        if (!activity.isFinishing()) {
            activity.grabDialog.show();
            CountdownOrderInfoHelper.markGrabbed(orderInfo);
            activity.showGrabStatus(orderInfo.getReason());
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        CountdownOrderInfoHelper.markSnatchedByOthers(orderInfo);
        activity.showGrabStatus(orderInfo.getReason());
        Toast.makeText(activity.context.getApplicationContext(), "该订单已被抢走啦，下次手一定要快！", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // The loading dialog is dismissed only when the activity is live and the dialog exists and
        // is showing.
        if (!activity.isFinishing() && activity.loadingDialog11 != null && activity.loadingDialog11.isLoadingShowing()) {
            activity.loadingDialog11.dismissLoading();
        }
    }
}
