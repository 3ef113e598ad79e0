/*
 * Handles the reset-token response for FindPasswordActivity. On success it stores the returned
 * token in the activity and shows the code-sent toast, and on error it shows the server's message.
 */
package com.norvenia.driver.controller.activity;

import android.os.Bundle;

import app.net.request.ResultCallback;
import app.push.ToastUtils;

import com.norvenia.driver.R;
import com.norvenia.driver.bean.CommonFailedBean;
import com.norvenia.driver.bean.JsonResultDataBaseBean;

class TokenCallback implements ResultCallback<JsonResultDataBaseBean<CommonFailedBean>> {

  final FindPasswordActivity activity;

  TokenCallback(FindPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Bundle bundle, String url, JsonResultDataBaseBean<CommonFailedBean> result) {
    // If the result or its data is null, nothing happens: the token keeps its old value and no
    // toast appears.
    if (result != null && result.getData() != null) {
      this.activity.token = result.getData().getToken();
      ToastUtils.showToastResource(R.string.register_code_sent, this.activity.context);
    }
  }

  @Override
  public void onError(Bundle bundle, String url, int errNo, String errMsg, String errSubMsg, Exception e) {
    ToastUtils.showToast(errMsg, this.activity.context);
  }

  @Override
  public void onFinish(Bundle bundle, String url, boolean isRequestSuccess) {

  }
}
