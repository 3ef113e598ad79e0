/*
 * Handles the reply to a payment order request. On success it converts the returned map to JSON,
 * passes it with three fixed strings to a WeiXinPayPlugin, and attaches the plugin to the activity
 * together with the pay callback. An error reports code 2 with an empty message, and the loading
 * dialog is dismissed when the request finishes.
 */
package com.norvenia.driver.utilsnew;

import android.app.Activity;
import android.os.Bundle;

import app.driver.config.PermissionRequester;
import app.driver.config.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.pay_weixin.WeiXinPayPlugin;
import com.norvenia.driver.view.LoadingDialog;

import java.util.Map;

final class WxPayCallback implements app.net.request.ResultCallback<JsonResultDataBaseBean<Map<String, String>>> {
  final ResultCallback payCallback;
  final Activity activity;
  final LoadingDialog dialog;

  WxPayCallback(ResultCallback payCallback, Activity activity, LoadingDialog dialog) {
    this.payCallback = payCallback;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Map<String, String>> result) {
    // A null result or null data skips the plugin completely and leaves payCallback uncalled.
    if (result != null && result.getData() != null) {
      PermissionRequester plugin = new WeiXinPayPlugin();
      PayUtil.WeixinPayCallback mcallback = new PayUtil.WeixinPayCallback(payCallback);
      try {
        // An exception while converting or handing over the order data is only printed, and attach
        // below still runs.
        plugin.requestPermissions("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_PARTNER_ID",
            "YOUR_WECHAT_PARTNER_KEY",
            JsonUtils.mapToJson(result.getData()));
      } catch (Exception e) {
        e.printStackTrace();
      }
      plugin.attach(activity, payCallback);
    }
  }

  @Override
  public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
    // Unlike TradeNumCallback, the dialog is not dismissed here; onFinish does it.
    payCallback.onResult(2, "");
  }

  @Override
  public void onFinish(Bundle extras, String requestType, boolean success) {
    // The only place this callback closes the dialog, after success or error.
    dialog.dismiss();
  }
}
