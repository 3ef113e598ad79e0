/*
 * Handles the server reply to the final ID-card submission. A data message of exactly "success"
 * opens the success dialog, and any other message is shown as a toast. onFinish closes the
 * progress dialog either way.
 */
package com.norvenia.driver.controller.fragment;

import android.os.Bundle;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

/**
 * Result of submitting the ID-card-in-hand photo, the wizard's last step.
 */
class IDcardSubmitCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

    final IDcardWithDriverFragment fragment;

    IDcardSubmitCallback(IDcardWithDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<CommonFailedBean> result) {
        // Stops if the fragment is no longer added, since the dialog and the toast both need its
        // activity.
        if (result == null || result.getData() == null || !fragment.isAdded()) {
            return;
        }
        if ("success".equals(result.getData().getMessage())) {
            fragment.showSuccessDialog();
        } else {
            // Concatenating "" turns a null message into the text null instead of passing null to
            // the toast.
            ToastUtils.showToastMessage(fragment.getActivity(), result.getData().getMessage() + "");
        }
    }

    @Override
    public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
        if (fragment.isAdded()) {
            ToastUtils.showToastMessage(fragment.getActivity(), message);
        }
    }

    @Override
    public void onFinish(Bundle extras, String requestType, boolean success) {
        // Checked for null because the dialog is set on the fragment elsewhere, and this runs
        // whatever the outcome.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }
}
