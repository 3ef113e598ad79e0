/*
 * Handles the result of a request started from ReceiptUploadClickListener, and reaches the
 * activity through parent.activity. On success it dismisses the loading dialog, sets the receipt
 * type on the stored order, reloads the order state and finishes the activity. On error it shows a
 * toast, and onFinish dismisses the loading dialog after either outcome.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.widget.Toast;

import app.net.request.ResultCallback;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class ReceiptUploadCallback2 implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
    final ReceiptUploadClickListener parent;
    ReceiptUploadCallback2(ReceiptUploadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<CommonFailedBean> response) {
        this.parent.activity.loadingDialog.dismiss();
        // The order info is changed before reloadState and finish, so the reload runs with the new
        // receipt type already set.
        this.parent.activity.orderStore.getOrderInfo().setReceiptType(2);
        this.parent.activity.orderStore.reloadState();
        this.parent.activity.finish();
    }

    @Override
    public void onError(Bundle extras, String url, int errCode, String errInfo, String rawData, Exception exception) {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(this.parent.activity.context, "失败,请重试!", 0).show();
    }

    @Override
    public void onFinish(Bundle extras, String url, boolean sucess) {
        this.parent.activity.loadingDialog.dismiss();
    }
}
