/*
 * Handles the reply to a trade number request. It reads "tradeNum" from the result map, and the
 * request type given at construction decides whether it starts an Alipay payment, queries payment
 * status or only reports success. An error reports code 2 through the pay callback, and the
 * loading dialog is dismissed on error and on finish.
 */
package com.norvenia.driver.utilsnew;

import android.app.Activity;
import android.os.Bundle;

import app.driver.config.ResultCallback;

import com.norvenia.driver.bean.JsonResultDataBaseBean;
import com.norvenia.driver.view.LoadingDialog;

import java.util.Map;

final class TradeNumCallback implements app.net.request.ResultCallback<JsonResultDataBaseBean<Map<String, String>>> {
  /**
   * This int from the constructor selects the branch, not the String requestType parameter of the
   * callbacks.
   */
  final int requestType;
  final Activity activity;
  final float amount;
  final ResultCallback payCallback;
  final LoadingDialog dialog;

  TradeNumCallback(int requestType, Activity activity, float amount,
                   ResultCallback payCallback, LoadingDialog dialog) {
    this.requestType = requestType;
    this.activity = activity;
    this.amount = amount;
    this.payCallback = payCallback;
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(Bundle extras, String requestType, JsonResultDataBaseBean<Map<String, String>> result) {
    if (result != null && result.getData() != null) {
      Map<String, String> args = result.getData();
      String tradeNum = args.get("tradeNum");
      // Request types other than 5, 11 and 3, a null result and missing data all leave payCallback
      // uncalled. A missing tradeNum is passed on as null.
      switch (this.requestType) {
        case 5:
          // Concatenation turns the float into text, so 10f is sent as "10.0" and 12.5f as "12.5".
          PayUtil.payByAlipay(activity, "deposit", tradeNum, amount + "", payCallback);
          break;
        case 11:
          PayUtil.queryPayStatus(activity, "deposit", tradeNum, amount + "", payCallback);
          break;
        case 3:
          payCallback.onResult(1, "获取交易号成功");
          break;
      }
    }
  }

  @Override
  public void onError(Bundle extras, String requestType, int code, String message, String errorResponseBody, Exception ex) {
    dialog.dismiss();
    // Code 2 with an empty message signals failure; the error code, message and exception are not
    // forwarded.
    payCallback.onResult(2, "");
  }

  @Override
  public void onFinish(Bundle extras, String requestType, boolean success) {
    // Runs after both success and error.
    dialog.dismiss();
  }
}
