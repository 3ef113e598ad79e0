/*
 * Handles the server reply to saving bank details for AccredBankFragment. A reply whose data
 * message is "success" moves the host DriverInfoEditActivity to page 1. Any other message is shown
 * as a toast, and an error shows the raw response body. The fragment's loading dialog is dismissed
 * in onFinish whatever the outcome.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import com.norvenia.driver.activity.DriverInfoEditActivity;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class AccredBankSaveCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final AccredBankFragment fragment;

    AccredBankSaveCallback(AccredBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extra, String url, JsonResultDataBaseBean<CommonFailedBean> result) {
        if (result != null && result.getData() != null) {
            // Only the exact string "success" counts, because the comparison is case-sensitive.
            if (result.getData().getMessage().equals("success")) {
                if (fragment.getActivity() != null) {
                    ((DriverInfoEditActivity) fragment.getActivity()).setPage(1);
                }
            } else {
                app.push.ToastUtils.showToastMessage(fragment.getActivity(), "" + result.getData().getMessage());
            }
        }
    }

    @Override
    public void onError(Bundle extra, String url, int statusCode, String response, String errorMsg, Exception e) {
        ToastUtils.showToastMessage(fragment.getActivity(), response);
    }

    @Override
    public void onFinish(Bundle extra, String url, boolean isSuccess) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }
}
