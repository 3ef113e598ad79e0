/*
 * Reports the outcome of a receipt submission to the activity reached through its
 * SubmitStickersClickListener owner. An error shows a failure dialog and success shows a success
 * dialog; finishing closes the loading dialog and re-enables the submit button.
 */
package com.norvenia.driver.activity;

import android.os.Bundle;
import android.text.TextUtils;

import app.net.request.ProgressListener;

import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class ReceiptUploadCallback implements ProgressListener<JsonResultDataBaseBean<CommonFailedBean>> {
   final SubmitStickersClickListener owner;

   ReceiptUploadCallback(SubmitStickersClickListener owner) {
      this.owner = owner;
   }

   @Override
   public void onError(Bundle extras, String reqType, int code, String msg, String remark, Exception e) {
      // An empty server message falls back to a fixed network-error text.
      if(TextUtils.isEmpty(msg)) {
         this.owner.activity.showResultDialog(false, "网络异常，请重新上传！");
      } else {
         this.owner.activity.showResultDialog(false, msg);
      }

   }

   @Override
   public void onFinish(Bundle extras, String reqType, boolean isSuccess) {
      if(owner.activity.loadingDialog != null) {
         owner.activity.loadingDialog.dismiss();
         // Clearing the field makes a repeated onFinish skip the dismiss.
         owner.activity.loadingDialog = null;
      }

      owner.activity.btnSubmit.setEnabled(true);
   }

   @Override
   public void onProgress(long progress, long max) {
   }

   @Override
   public void onSuccess(Bundle extras, String reqType, JsonResultDataBaseBean<CommonFailedBean> httpResult) {
      owner.activity.showResultDialog(true, null);
   }
}
