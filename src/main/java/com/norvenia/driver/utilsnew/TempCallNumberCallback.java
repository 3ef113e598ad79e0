/*
 * Callback for the temporary-number request. On success it builds an AlertDialog showing the
 * number, an optional validity time and a dial button wired to TempCallClickListener. On failure
 * it shows a toast.
 */
package com.norvenia.driver.utilsnew;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import com.norvenia.driver.bean.CallNumberResultBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

/**
 * Shows the temporary number that OrderUtils.showTempCallDialog fetched, with a button to dial it.
 */
class TempCallNumberCallback implements ResultCallback<JsonResultDataBaseBean<CallNumberResultBean>> {
    final Context context;

    TempCallNumberCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CallNumberResultBean> result) {
        // A missing result, missing data or empty telX all end in the same retry toast, and no
        // dialog appears.
        if (result == null || result.getData() == null || TextUtils.isEmpty(result.getData().getTelX())) {
            ToastUtils.showToastMessage(context, "获取联系电话失败，请稍后重试");
            return;
        }
        String number = result.getData().getTelX();
        String message = "联系号码：" + number;
        // expired is treated as seconds and cut down to whole minutes. For example, 300 gives
        // "5分钟内有效" and 90 gives "1分钟内有效". A value of 0 or less adds no line.
        if (result.getData().getExpired() > 0) {
            message += "\n" + (result.getData().getExpired() / 60) + "分钟内有效";
        }
        new AlertDialog.Builder(context)
                .setTitle("联系对方")
                .setMessage(message)
                .setPositiveButton("拨打", new TempCallClickListener(context, number))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        // Shows the server's message when there is one, otherwise the same retry text that
        // onSuccess uses.
        ToastUtils.showToastMessage(context, TextUtils.isEmpty(message) ? "获取联系电话失败，请稍后重试" : message);
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
    }
}
