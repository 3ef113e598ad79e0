/*
 * Result callback for the registration verification-code request. A success with data stores the
 * returned token in the activity's smsToken and confirms by toast, while missing data or an error
 * shows a send-failed toast.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;
import app.net.request.ResultCallback;
import app.push.ToastUtils;

class RegisterCodeCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {
  final RegisterActivity activity;

  RegisterCodeCallback(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Bundle config, String type, JsonResultDataBaseBean<CommonFailedBean> resultBean) {
    // A success response without data counts as a failure, and smsToken keeps its previous value.
    if (resultBean != null && resultBean.getData() != null){
      activity.smsToken = resultBean.getData().getToken();
      ToastUtils.showToastResource(R.string.register_code_sent, activity.activityContext);
    }else
      ToastUtils.showToast("验证码发送失败,请重新发送", activity.activityContext);
  }

  @Override
  public void onFinish(Bundle config, String type, boolean result) {
    // Dismisses the loading dialog only if it exists and is still showing.
    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()){
      activity.loadingDialog.dismiss();
    }
  }

  @Override
  public void onError(Bundle config, String type, int statusCode, String responseMsg, String errorMsg, Exception exception) {
    ToastUtils.showToast("验证码发送失败,请重新发送", activity.activityContext);
  }
}
