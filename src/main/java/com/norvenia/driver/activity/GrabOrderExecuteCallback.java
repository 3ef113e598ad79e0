/*
 * Handles the answer to a grab request for a countdown order. The order's state is recorded
 * through CountdownOrderInfoHelper before any UI work: it is marked grabbed on success and marked
 * failed on error. That bookkeeping happens even when the activity is finishing. On success the
 * alert dialog appears and the grab button is shown disabled with the order's reason. On error the
 * server message is shown, and onFinish closes loadingDialog5 when it is still showing.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.ExecuteOrderBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfo;
import com.norvenia.driver.controller.ordermanager.CountdownOrderInfoHelper;

import app.net.request.ResultCallback;

/**
 * Result of grabbing a countdown order (isd 0) from GrabOrderDetailsActivity.
 */
class GrabOrderExecuteCallback implements ResultCallback<JsonResultDataBaseBean<ExecuteOrderBean>> {

    final GrabOrderDetailsActivity activity;

    /**
     * The order this request was made for, so the result updates exactly that order.
     */
    final CountdownOrderInfo order;

    GrabOrderExecuteCallback(GrabOrderDetailsActivity activity, CountdownOrderInfo order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<ExecuteOrderBean> result) {
        // Recorded before the isFinishing check, so the state is kept even if the screen is
        // closing.
        CountdownOrderInfoHelper.markGrabbed(order);
        if (!activity.isFinishing()) {
            activity.showAlertDialog();
            activity.showDisabledButton(order.getReason());
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        CountdownOrderInfoHelper.markGrabFailed(order);
        if (!activity.isFinishing()) {
            activity.showMessageDialog(message);
        }
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        if (activity.loadingDialog5.isLoadingShowing()) {
            activity.loadingDialog5.dismissLoading();
        }
    }
}
