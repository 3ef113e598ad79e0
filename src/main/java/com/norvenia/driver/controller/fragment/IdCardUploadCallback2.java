/*
 * Handles the server reply to submitting the ID card. A message equal to "success" moves the host
 * edit activity to page 2, and any other message is shown as a toast. A failed request toasts its
 * error message, and onFinish dismisses the loading dialog whatever the outcome.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import app.push.ToastUtils;
import app.net.request.ResultCallback;

import com.norvenia.driver.activity.DriverInfoEditActivity;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class IdCardUploadCallback2 implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final AccredIDcardFragment fragment;

    IdCardUploadCallback2(AccredIDcardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle who, String url, JsonResultDataBaseBean<CommonFailedBean> data) {
        // A reply without a body is ignored, with no page change and no toast.
        if (data == null || data.getData() == null) {
            return;
        }

        if (data.getData().getMessage().equals("success")) {
            //认证完后更改发起认证页面
            if (fragment.getActivity() != null) {
                ((DriverInfoEditActivity) fragment.getActivity()).setPage(2);
            }
        } else {
            // Appending "" turns a null message into the text "null" rather than passing null to
            // the toast.
            ToastUtils.showToastMessage(fragment.getActivity(), data.getData().getMessage() + "");
        }
    }

    @Override
    public void onError(Bundle who, String url, int statusCode, String message, String rawResponse, Exception e) {
        ToastUtils.showToastMessage(fragment.getActivity(), message + "");
    }

    @Override
    public void onFinish(Bundle who, String url, boolean success) {
        if (fragment.loadingDialog != null) {
            fragment.loadingDialog.dismiss();
        }
    }
}
