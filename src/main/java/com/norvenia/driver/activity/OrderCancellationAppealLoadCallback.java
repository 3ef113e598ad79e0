/*
 * Loads the reasons offered for an appeal into OrderCancellationAppealActivity. On success the
 * reasons are stored in the activity's reasonList and wrapped in an AppealReasonAdapter built with
 * this callback. They are then set on reson_list, together with an AppealReasonItemClickListener
 * that also gets this callback. Errors show a toast, and onFinish closes the loading indicator.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.bean.OrderAppealReasonsBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * Appeal reasons of the order: fills the reason list, whose taps select one reason.
 */
class OrderCancellationAppealLoadCallback implements ResultCallback<JsonResultDataBaseBean<OrderAppealReasonsBean>> {

    final OrderCancellationAppealActivity activity;

    OrderCancellationAppealLoadCallback(OrderCancellationAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<OrderAppealReasonsBean> result) {
        // Missing data, or an activity that is finishing, leaves the list and its click listener
        // as they were.
        if (result == null || result.getData() == null || activity.isFinishing()) {
            return;
        }
        activity.reasonList = result.getData().getReasons();
        // The adapter gets the same list object that the activity now holds in reasonList.
        activity.reasonAdapter = new AppealReasonAdapter(this, activity.context, activity.reasonList);
        activity.reson_list.setAdapter(activity.reasonAdapter);
        activity.reson_list.setOnItemClickListener(new AppealReasonItemClickListener(this));
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        ToastUtils.showToastMessage(activity.context, message);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        activity.dismissLoading();
    }
}
